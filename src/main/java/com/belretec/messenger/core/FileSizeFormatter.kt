package com.belretec.messenger.core

import java.util.Locale

/** A file size for people: bytes, then KB and MB with one decimal. */
object FileSizeFormatter {
    fun format(bytes: Long): String = when {
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
        else -> String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
    }
}
