package com.belretec.messenger.core

import android.content.Context

/**
 * The messenger's entry for the host app: [init] starts it with its configuration, [openMessenger]
 * opens its home screen; [identify] and [identifyUser] set who the customer is, [processNewMessage]
 * and [dismissNotification] take its pushes.
 */
object MessengerSdk {
    /**
     * Starts the messenger: its Koin application (kept in [KoinHolder]), its logging at the
     * configured level, and the fetch of the settings for the API key. Starting again replaces
     * the previous start.
     */
    @JvmStatic
    fun init(context: Context, config: MessengerConfig) {
        val appContext = context.applicationContext
        Logger.level = config.logLevel
        SdkHolder.get().init(SdkConfig(config.logLevel), appContext)
        KoinHolder.start(KoinStarter.create().loadModules(listOf(messengerModule(appContext, config))))
        val koin = KoinHolder.koinApp.koin
        koin.get<SettingsStorage>().setApiKey(config.apiKey)
        koin.get<SettingsLoader>().start()
        // Watches the messenger's screens from the start, so the chat connection knows when they are shown.
        koin.get<StateSource>()
        // Registers the device's push token for the session requests as FCM gives it.
        koin.get<FcmMessagingModule>().initialize()
    }

    /** Opens the messenger's home screen. */
    @JvmStatic
    fun openMessenger(context: Context) {
        val intentFactory = KoinHolder.koinApp.koin.get<IntentFactory>()
        context.startActivity(intentFactory.createHomeIntent(context))
    }

    /** Identifies the customer by a verified identity token; [refresh] drops the stored one first. */
    @JvmStatic
    fun identify(token: String?, refresh: Boolean): IdentifyResult = KoinHolder.koinApp.koin.get<AuthComponent>().identify(token, refresh)

    /** Identifies the customer by the user id and email it claims; [refresh] drops the stored claim first. */
    @JvmStatic
    fun identifyUser(userId: String?, email: String?, refresh: Boolean): IdentifyUserResult = KoinHolder.koinApp.koin.get<AuthComponent>().identifyUser(userId, email, refresh)

    /** Hands on the data of a push, as the host app's FCM messaging service receives it. */
    @JvmStatic
    fun processNewMessage(data: Map<String, String?>) = KoinHolder.koinApp.koin.get<PushNotificationHandler>().processNewMessage(data)

    /** Takes away the notification of a conversation. */
    @JvmStatic
    fun dismissNotification(conversationId: Int) = KoinHolder.koinApp.koin.get<PushNotificationHandler>().dismissNotification(conversationId)
}
