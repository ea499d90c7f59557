package com.belretec.messenger.core

/**
 * The download state of one message's attachment; [path] is the shared file's uri once it is
 * downloaded.
 */
data class AttachmentState(
    val messageId: String,
    val state: TaskState,
    val path: String? = null,
)
