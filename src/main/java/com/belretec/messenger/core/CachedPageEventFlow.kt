@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.belretec.messenger.core

import androidx.paging.PageEvent
import androidx.annotation.MainThread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch

/**
 * Caches [PageEvent]s collected from [src] and replays them to downstream collectors.
 * Upstream collection starts lazily once downstream collection begins.
 * @param src Upstream [PageEvent] flow.
 * @param scope Scope in which upstream collection is launched.
 */
class CachedPageEventFlow<T : Any> @MainThread constructor(
  src: Flow<PageEvent<T>>,
  scope: CoroutineScope
) {
  // Records the upstream page events collected so far.
  private val a = FlattenedPageController<T>()

  // Shares indexed upstream page events; null marks the end of upstream collection.
  private val b = MutableSharedFlow<IndexedValue<PageEvent<T>>?>(
    replay = 1,
    extraBufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.SUSPEND
  )

  /**
   * Collects [src], sharing and recording each indexed event. This upstream collection will not
   * occur until [job] is started.
   */
  private val job = scope.launch(start = CoroutineStart.LAZY) {
    src.withIndex().collect { versioned ->
      // Share new page event with all downstream collectors.
      b.emit(versioned)

      // Record the new page event.
      a.record(versioned)
    }
  }

  /**
   * Sends the recorded events to each new subscriber and ensures that [job] is started.
   */
  private val sharedForDownstream = b.onSubscription {
    // Send cached page events downstream.
    val cachedPageEvents = a.getStateAsEvents()
    // Start job if it isn't already in order to begin caching upstream events. This does not
    // execute unless there are downstream collectors, which lazily starts upstream collection
    // when downstream is ready.
    job.start()
    // Cached events go out before any value from the shared flow reaches this subscriber.
    cachedPageEvents.forEach { emit(it) }
  }

  /**
   * Downstream flow for cached [PageEvent]s. Events are indexed so that an event whose index is
   * not greater than the last one emitted is skipped. The flow ends once upstream collection
   * has completed.
   */
  val downstreamFlow: Flow<PageEvent<T>> = flow {
    // Int.MIN_VALUE lets the first event, index 0, pass.
    var lastVersionEmitted = Int.MIN_VALUE
    // After completion the replay slot holds null, so a late subscriber gets the cached events and
    // then ends.
    sharedForDownstream.takeWhile { it != null }.collect {
      // Collect PageEvent downstream so long as they are new.
      if (it!!.index > lastVersionEmitted) {
        emit(it.value)
        lastVersionEmitted = it.index
      }
    }
  }

  init {
    // Also runs when e() cancels the job, so downstream flows end either way.
    job.invokeOnCompletion {
      // Emit the end marker once upstream collection is complete.
      b.tryEmit(null)
    }
  }

  /**
   * Manually ends page event collection.
   */
  @MainThread
  fun e() {
    job.cancel()
  }
}
