package com.belretec.messenger.core

import org.koin.core.Koin

/**
 * Holds the messenger's own Koin application, started by [MessengerSdk.init]. It is kept apart
 * from the global Koin context, so a host app that uses Koin itself is not disturbed.
 */
object KoinHolder {
    lateinit var koinApp: KoinStarter

    /** Keeps [koinApp], closing the one kept before. */
    internal fun start(koinApp: KoinStarter) {
        if (this::koinApp.isInitialized) this.koinApp.close()
        this.koinApp = koinApp
    }
}

/** The same holder, under the name the front-page screens use. */
typealias MessengerKoinContext = KoinHolder

/** The same holder, under the name the help-centre screens use. */
typealias KnowledgeBaseKoinContext = KoinHolder

/** The application's Koin, as `koinApp.koin`. */
val KoinStarter.koin: Koin
    get() = getKoin()
