/*
 * Builds the JSON request body for a session token. It carries the messenger token, an optional
 * previous session token and optional push-notification data.
 */
package com.belretec.messenger.auth.data.entity

import com.belretec.messenger.core.Json
import com.belretec.messenger.core.JsonClass

@JsonClass(
    generateAdapter = true
)
internal data class SessionTokenRequestDto(
    @Json(name = "messengerToken")
    val messengerToken: String,
    @Json(name = "previousSessionToken")
    val previousSessionToken: String?,
    @Json(name = "pushNotification")
    val notificationsData: NotificationsDataDto?
) {
    /**
     * The serialized key for this object is "pushNotification". When platform is absent, Kotlin's
     * default fills it in.
     */
    @JsonClass(generateAdapter = true)
    internal class NotificationsDataDto(
        @Json(name = "deviceToken")
        val deviceToken: String,
        @Json(name = "platform")
        val platform: String = "android"
    )
}
