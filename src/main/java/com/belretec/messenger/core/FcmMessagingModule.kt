package com.belretec.messenger.core

class FcmMessagingModule(
    override val moduleConfig: ModuleConfig,
    private val overrideCustomerIO: CustomerIO?,
    private val overrideDiGraph: DiGraph?
) :
    Module<ModuleConfig> {

    /**
     * Leaves both overrides null, so the CustomerIOClient singleton supplies the client and graph.
     */
    constructor(config: ModuleConfig = ModuleConfig.default()) : this(config, null, null)

    private val customerIO: CustomerIO
        get() = overrideCustomerIO ?: CustomerIOClient.instance()

    private val diGraph: DiGraph
        get() = overrideDiGraph ?: CustomerIOClient.instance().diGraph

    /**
     * Built on first access rather than at construction; the diGraph getter is read once at that
     * point.
     */
    private val graph by lazy { FcmGraphs.pushTokenGraph(diGraph) }

    override val moduleName: String
        get() = "MessagingPushFCM"

    override fun initialize() {
        observeFcmToken() // listen to changes to FCM token and register our device token when this occurs.

        // inform our diGraph that the FCM module has started.
        diGraph.eventBus.post(FcmModuleStart(moduleConfig, FcmGraphs.registration(diGraph)))
    }

    // automatically observe fcm device token and register it with customer.io on change.
    private fun observeFcmToken() {
        // Null tokens are skipped; only a non-null token is added.
        graph.addListener { deviceToken ->
            // when it changes -> register the device token with Customer.io
            deviceToken?.let {
                customerIO.addToken(deviceToken = it)
            }
        }
    }

    companion object
}
