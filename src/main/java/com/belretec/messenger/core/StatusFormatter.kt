package com.belretec.messenger.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the time of a message's delivery state.
 */
object StatusFormatter {
    /** The local time of ISO-8601 [timestamp] in [pattern], or null when there is no valid time. */
    @JvmStatic
    fun format(timestamp: String, pattern: String): String? {
        val millis = InstantFormatter.toEpochMillis(timestamp) ?: return null
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }
}
