/*
 * Declares how the next queued task is chosen, given the last failed task, plus a reset hook.
 */
package com.belretec.messenger.core

import io.customer.sdk.queue.type.QueueTaskMetadata

internal interface QueueTaskSelector {
    fun selectNextTask(
        queue: List<QueueTaskMetadata>,
        lastFailedTask: QueueTaskMetadata?
    ): QueueTaskMetadata?

    fun reset()
}
