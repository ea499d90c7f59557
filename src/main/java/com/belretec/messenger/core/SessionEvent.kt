package com.belretec.messenger.core

/**
 * A data class, so equality and hashing cover all three fields.
 */
data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo,
)
