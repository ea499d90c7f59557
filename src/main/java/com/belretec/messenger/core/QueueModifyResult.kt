package com.belretec.messenger.core

/**
 * Result of a queue modify call
 */
data class QueueModifyResult(
  val success: Boolean,
  val queueStatus: QueueStatus
)
