package com.belretec.messenger.core

/**
 * Progress of an attachment's download: its [status], and the file's [path] once it succeeded.
 */
data class DownloadUpdate(
    val messageId: String,
    val status: TaskState,
    val path: String?,
)
