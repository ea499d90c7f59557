package com.belretec.messenger.core

/**
 * State of an attachment's download.
 */
enum class TaskState {
    NOT_STARTED,
    IN_PROGRESS,
    SUCCEED,
    FAILED,
}

/**
 * The chat rows call the download state a DownloadStatus.
 */
typealias DownloadStatus = TaskState
