package com.belretec.messenger.core

/**
 * The chat rows call the download state (TaskState.java) a DownloadStatus.
 */
typealias DownloadStatus = TaskState
