@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The kotlinx.coroutines fragments (L2) whose own rules can go wrong. */
class CoroutinesFragmentsTest {

    private val waiter = object : Waiter {
        override fun invokeOnCancellation(segment: Segment<*>, index: Int) {}
    }

    @Test
    fun lockFreeQueueKeepsOrderAcrossGrowthAndRefusesAfterClose() {
        val queue = LockFreeQueue<Int>(false)
        // More than the first core's capacity of 8, so the queue moves on to a bigger core.
        (1..20).forEach { assertTrue(queue.addLast(it)) }
        assertEquals(20, queue.size())
        assertEquals(1, queue.removeFirst())
        assertEquals(2, queue.removeFirst())
        queue.close()
        assertFalse(queue.addLast(21))
        // What was queued before the close still comes out, in order, then null.
        assertEquals((3..20).toList(), generateSequence { queue.removeFirst() }.toList())
        assertNull(queue.removeFirst())
    }

    @Test
    fun channelSegmentCancellationInterruptsTheCellAndHandsASendersElementOn() {
        val undelivered = mutableListOf<String>()
        val channel = BufferedChannel<String>(0) { undelivered += it }
        val segment = ChannelSegment(0, null, channel, 0)

        // A cancelled sender: its cell is interrupted, its element cleared and handed to the handler.
        segment.setElement(2, "sent")
        segment.setState(2, waiter)
        segment.onCancellation(2 + ChannelState.SEGMENT_SIZE, null, EmptyCoroutineContext)
        assertSame(ChannelState.getStateDone(), segment.getState(2))
        assertNull(segment.getElement(2))
        assertEquals(listOf("sent"), undelivered)

        // A cancelled receiver: its cell is interrupted and nothing is handed on.
        segment.setElement(3, "kept")
        segment.setState(3, waiter)
        segment.onCancellation(3, null, EmptyCoroutineContext)
        assertSame(ChannelState.getStateInterrupted(), segment.getState(3))
        assertNull(segment.getElement(3))
        assertEquals(listOf("sent"), undelivered)

        // A cell the receiver already took stays as it is.
        segment.setState(4, ChannelState.getStateEmpty())
        segment.onCancellation(4 + ChannelState.SEGMENT_SIZE, null, EmptyCoroutineContext)
        assertSame(ChannelState.getStateEmpty(), segment.getState(4))
        assertEquals(listOf("sent"), undelivered)

        // Any other state is a fault.
        segment.setState(5, Any())
        try {
            segment.onCancellation(5, null, EmptyCoroutineContext)
            throw AssertionError("unexpected state accepted")
        } catch (expected: IllegalStateException) {
        }
    }

    @Test
    fun distinctFlowDropsValuesWhoseKeyMatchesTheLastEmittedOne() = runBlocking {
        val byParity = distinct(flowOf(1, 3, 2, 4, 5, 7), { it % 2 }, { old, new -> old == new })
        assertEquals(listOf(1, 2, 5), byParity.toList())
        // The first value passes even when its key is null.
        val nulls = distinct(flowOf<String?>(null, null, "a", "a"), { it }, { old, new -> old == new })
        assertEquals(listOf(null, "a"), nulls.toList())
    }

    @Test
    fun flowTransformsFilterNullsAndNumberEachCollectionFromZero() = runBlocking {
        assertEquals(listOf("a", "b"), flowOf(null, "a", null, "b").filterNotNull().toList())
        val indexed = flowOf("a", "b").withIndex()
        assertEquals(listOf(IndexedValue(0, "a"), IndexedValue(1, "b")), indexed.toList())
        assertEquals(listOf(IndexedValue(0, "a"), IndexedValue(1, "b")), indexed.toList())
    }

    /** DistinctFlow is private to its file; it is built here the way its file builds it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> distinct(upstream: Flow<T>, key: (T) -> Any?, same: (Any?, Any?) -> Boolean): Flow<T> {
        val constructor = Class.forName("com.belretec.messenger.core.DistinctFlow").declaredConstructors.single()
        constructor.isAccessible = true
        return constructor.newInstance(upstream, key, same) as Flow<T>
    }
}
