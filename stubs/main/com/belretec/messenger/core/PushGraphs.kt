// Stand-in for the analytics SDK's FCM push module pieces that FcmMessagingModule copies (the module
// contract and its configuration, the SDK instance that registers device tokens, its dependency
// graph with the event bus, the FCM token provider and the module-started event), and for Firebase
// Cloud Messaging's token, which are not served here. Plain classes with only the members
// FcmMessagingModule calls; FcmTokenProvider.instance plays FCM issuing a token.
package com.belretec.messenger.core

/** An SDK module: its configuration and name, started by [initialize]. */
interface Module<T> {
    val moduleConfig: T
    val moduleName: String

    fun initialize()
}

/** The push module's configuration (no settings are needed here). */
class ModuleConfig {
    companion object {
        fun default(): ModuleConfig = ModuleConfig()
    }
}

/** The SDK instance: its graph, and the device token registration. */
interface CustomerIO {
    val diGraph: DiGraph

    fun addToken(deviceToken: String)
}

/** The SDK's shared instance, which keeps the last token registered with it. */
object CustomerIOClient {
    private val instance = object : CustomerIO {
        override val diGraph = DiGraph(FcmTokenProvider.instance)
        var deviceToken: String? = null

        override fun addToken(deviceToken: String) {
            this.deviceToken = deviceToken
        }
    }

    fun instance(): CustomerIO = instance
}

/** The SDK's dependency graph: the FCM token provider and the event bus. */
class DiGraph(val fcmTokenProvider: FcmTokenProvider) {
    val eventBus = EventBus()
}

/** FCM's device token: listeners hear the current token at once and each new one. */
class FcmTokenProvider {
    private val listeners = mutableListOf<(String?) -> Unit>()
    private var token: String? = null

    @Synchronized
    fun addListener(listener: (String?) -> Unit) {
        listeners += listener
        listener(token)
    }

    /** FCM issuing a (new) token for the device. */
    @Synchronized
    fun setToken(token: String?) {
        this.token = token
        listeners.forEach { it(token) }
    }

    companion object {
        val instance = FcmTokenProvider()
    }
}

/** Where the FCM module finds its pieces in the graph. */
object FcmGraphs {
    fun pushTokenGraph(diGraph: DiGraph): FcmTokenProvider = diGraph.fcmTokenProvider

    fun registration(diGraph: DiGraph): FcmTokenProvider = diGraph.fcmTokenProvider
}

/** Posted when the FCM module has started, with its configuration and token registration. */
class FcmModuleStart(val moduleConfig: ModuleConfig, val registration: FcmTokenProvider)
