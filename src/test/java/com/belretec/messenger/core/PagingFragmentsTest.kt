/*
 * The suppression lets these tests use Paging's internal types, such as PageEvent and
 * PlaceholderPaddedList, directly. Two tests check how CachedPageEventFlow replays its state to a
 * late collector and ends its collectors. A third checks how ListDiffDispatcher turns a diff
 * between two placeholder-padded lists into ListUpdateCallback events. The dispatch helper
 * computes the DiffUtil diff over data items only and records each callback as a string, so a
 * whole sequence of changes is compared in one assert.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import androidx.paging.DiffingChangePayload
import androidx.paging.PageEvent
import androidx.paging.PlaceholderPaddedDiffResult
import androidx.paging.PlaceholderPaddedList
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/** The AndroidX Paging fragments (L2) whose own rules can go wrong. */
class PagingFragmentsTest {

    @Test
    fun cachedPageEventFlowReplaysItsStateToALateCollectorAndEnds() = runBlocking {
        val upstream = flowOf<PageEvent<String>>(PageEvent.StaticList(listOf("a", "b")), PageEvent.StaticList(listOf("c")))
        // The cache gets the runBlocking scope, so its upstream collection runs inside this test's
        // coroutine.
        val cached = CachedPageEventFlow(upstream, this)
        // The first collector starts the upstream and sees each event once, in order.
        assertEquals(listOf(listOf("a", "b"), listOf("c")), cached.downstreamFlow.toList().map { it.items() })
        // A collector that comes after the upstream ended gets the recorded state, then ends too.
        assertEquals(listOf("c"), cached.downstreamFlow.toList().flatMap { it.items() })
    }

    @Test
    fun cachedPageEventFlowEndsItsCollectorsWhenClosed() = runBlocking {
        val upstream = flow<PageEvent<String>> {
            emit(PageEvent.StaticList(listOf("a")))
            awaitCancellation()
        }
        val cached = CachedPageEventFlow(upstream, this)
        val collected = async { cached.downstreamFlow.toList() }
        // Returning after the first event guarantees the upstream has started and emitted before
        // the next step.
        cached.downstreamFlow.first()
        // Gives the async collector a turn so it receives "a" before the call below.
        yield()
        cached.e()
        // The async collector finishes holding just the one event, even though the upstream itself
        // never ends.
        assertEquals(listOf(listOf("a")), collected.await().map { it.items() })
    }

    @Test
    fun listDiffDispatcherTurnsPlaceholdersIntoItemsAtShiftedPositions() {
        // Two placeholders, one item, two placeholders; the next page fills the first trailing one.
        val changes = dispatch(padded(2, listOf("a"), 2), padded(2, listOf("a", "b"), 1))
        // The old list has "a" at 2 inside positions 0 to 4. In the new list "b" fills position 3,
        // which was the first trailing placeholder, so the size stays 5 and the event is a single
        // change rather than an insert.
        assertEquals(listOf("changed 3+1 PLACEHOLDER_TO_ITEM"), changes)

        // Items dropped from the front become placeholders again.
        val dropped = dispatch(padded(1, listOf("a", "b", "c"), 0), padded(3, listOf("c"), 0))
        // The old list is a placeholder then a, b, c, and the new one is three placeholders then
        // c; positions 1 and 2 turn back into placeholders.
        assertEquals(listOf("changed 1+2 ITEM_TO_PLACEHOLDER"), dropped)

        // Without placeholders to fill, an insert is an insert after the leading ones.
        val inserted = dispatch(padded(2, listOf("a"), 0), padded(2, listOf("a", "b"), 0))
        // Old size 3, new size 4, with no trailing placeholder to fill, so "b" is inserted at 2 +
        // 1 = 3.
        assertEquals(listOf("inserted 3+1"), inserted)
    }

    /**
     * Event types other than Insert and StaticList contribute no items.
     */
    private fun PageEvent<String>.items(): List<String> = when (this) {
        is PageEvent.Insert -> pages.flatMap { it.data }
        is PageEvent.StaticList -> data
        else -> emptyList()
    }

    /**
     * getItem indexes the data alone, with placeholders excluded, and size is the sum of all three
     * parts.
     */
    private fun padded(before: Int, data: List<String>, after: Int) = object : PlaceholderPaddedList<String> {
        override val placeholdersBefore = before
        override val placeholdersAfter = after
        override val dataCount = data.size
        override val size = before + data.size + after
        override fun getItem(index: Int) = data[index]
    }

    private fun dispatch(old: PlaceholderPaddedList<String>, new: PlaceholderPaddedList<String>): List<String> {
        // The diff covers data items only; items match by value, and contents always count as
        // equal, so no content-change updates arise.
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.dataCount
            override fun getNewListSize() = new.dataCount
            override fun areItemsTheSame(o: Int, n: Int) = old.getItem(o) == new.getItem(n)
            override fun areContentsTheSame(o: Int, n: Int) = true
        }, true)
        val changes = mutableListOf<String>()
        ListDiffDispatcher.dispatchUpdates(old, new, object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { changes += "inserted $position+$count" }
            override fun onRemoved(position: Int, count: Int) { changes += "removed $position+$count" }
            override fun onMoved(from: Int, to: Int) { changes += "moved $from>$to" }
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                // Each change is expected to carry a DiffingChangePayload, and its name is
                // recorded.
                changes += "changed $position+$count ${(payload as DiffingChangePayload).name}"
            }
        }, PlaceholderPaddedDiffResult(diff, true))
        return changes
    }
}
