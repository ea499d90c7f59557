package com.belretec.messenger.core

import android.content.Context

/** The device's push token, kept for the session requests that register it. */
class PushTokenStore(context: Context) {
    private val preferences = context.getSharedPreferences("messenger_push", Context.MODE_PRIVATE)

    var token: String?
        get() = preferences.getString("device_token", null)
        set(value) = preferences.edit().putString("device_token", value).apply()
}

/**
 * The device-token registration that the FCM module hands each token to: the messenger keeps it
 * for its session requests.
 */
internal class PushTokenRegistration(
    private val store: PushTokenStore,
    override val diGraph: DiGraph,
) : CustomerIO {
    override fun addToken(deviceToken: String) {
        store.token = deviceToken
    }
}
