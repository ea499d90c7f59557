/*
 * Pairs a site identifier with the number of tasks waiting in its queue.
 */
package com.belretec.messenger.core

data class QueueStatus(
    val siteId: String,
    val numTasksInQueue: Int
)
