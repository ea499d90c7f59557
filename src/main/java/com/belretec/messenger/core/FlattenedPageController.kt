@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import androidx.paging.FlattenedPageEventStorage
import androidx.paging.PageEvent
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Records the page events CachedPageEventFlow collects and hands them back, flattened into the
 * fewest events that rebuild the same state. Paging keeps its own controller private to its file,
 * so this one does the same work on Paging's [FlattenedPageEventStorage].
 */
internal class FlattenedPageController<T : Any> {
    private val list = FlattenedPageEventStorage<T>()
    private val lock = Mutex()
    private var maxEventIndex = -1

    suspend fun record(event: IndexedValue<PageEvent<T>>) {
        lock.withLock {
            maxEventIndex = event.index
            list.add(event.value)
        }
    }

    /**
     * The flattened events, indexed so that the last one carries the index of the last event
     * recorded.
     */
    suspend fun getStateAsEvents(): List<IndexedValue<PageEvent<T>>> {
        return lock.withLock {
            val catchupEvents = list.getAsEvents()
            val startEventIndex = maxEventIndex - catchupEvents.size + 1
            catchupEvents.mapIndexed { index, pageEvent ->
                IndexedValue(index = startEventIndex + index, value = pageEvent)
            }
        }
    }
}
