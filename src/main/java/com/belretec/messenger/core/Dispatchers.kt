package com.belretec.messenger.core

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher that network and storage work runs on; [a] and [background] are the names
 * other classes call it by.
 */
interface Dispatchers {
    val io: CoroutineDispatcher

    fun a(): CoroutineDispatcher = io

    fun background(): CoroutineDispatcher = io

    fun dispatcher(): CoroutineDispatcher = io

    /** The main thread's dispatcher, that the screens' state is set on. */
    val main: CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.Main
}

internal class DefaultDispatchers : Dispatchers {
    override val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
}

/** The same dispatchers, under the name the authentication uses. */
typealias DispatcherProvider = Dispatchers
