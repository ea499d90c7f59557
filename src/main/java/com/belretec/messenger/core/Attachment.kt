package com.belretec.messenger.core

/**
 * A file in a conversation: Local while only the customer's copy exists, Remote once it is on the
 * server, Downloaded once a remote file is stored on the device at path.
 */
sealed class Attachment {
    abstract val name: String
    abstract val type: FileContentType
    abstract val size: Long

    data class Local(
        override val name: String,
        override val type: FileContentType,
        override val size: Long,
        val checksum: String,
        val path: String,
    ) : Attachment()

    data class Remote(
        override val name: String,
        override val type: FileContentType,
        override val size: Long,
        val url: String,
        val checksum: String,
    ) : Attachment()

    data class Downloaded(
        override val name: String,
        override val type: FileContentType,
        override val size: Long,
        val checksum: String,
        val path: String,
    ) : Attachment()
}
