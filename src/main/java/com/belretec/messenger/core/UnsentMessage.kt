package com.belretec.messenger.core

/**
 * A message the customer wrote that the server has not confirmed yet, kept until the history
 * lists it.
 */
sealed class UnsentMessage {
    abstract val messageId: String
    abstract val timestamp: String?

    data class Text(
        override val messageId: String,
        val text: String,
        override val timestamp: String?,
    ) : UnsentMessage()

    data class File(
        override val messageId: String,
        val name: String,
        val type: FileContentType,
        val size: Long,
        val checksum: String,
        val path: String,
        override val timestamp: String?,
    ) : UnsentMessage()
}
