/*
 * Bundles an event type with the session data and application info it belongs to.
 */
package com.belretec.messenger.core

import com.google.firebase.sessions.ApplicationInfo
import com.google.firebase.sessions.EventType
import com.google.firebase.sessions.SessionInfo as SessionData

data class SessionEvent(
    val eventType: EventType,
    val sessionData: SessionData,
    val applicationInfo: ApplicationInfo,
)
