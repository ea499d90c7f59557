package com.belretec.messenger.core

import java.time.Instant
import java.time.OffsetDateTime

/**
 * Reads the ISO-8601 timestamps of the conversation events.
 */
object InstantFormatter {
    /** The epoch milliseconds of [timestamp], or null when it is not an ISO-8601 instant. */
    @JvmStatic
    fun toEpochMillis(timestamp: String): Long? =
        runCatching { Instant.parse(timestamp).toEpochMilli() }.getOrNull()
            ?: runCatching { OffsetDateTime.parse(timestamp).toInstant().toEpochMilli() }.getOrNull()
}
