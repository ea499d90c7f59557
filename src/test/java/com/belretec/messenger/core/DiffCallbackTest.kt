/*
 * Checks how DiffCallback compares rows of chat items. Rows that share a message id count as the
 * same row, and a sent message that differs only in its expansion or its delivery status yields a
 * payload that names that one change.
 */
package com.belretec.messenger.core

import android.view.View
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DiffCallbackTest {
    /**
     * A minimal adapter row, since DiffCallback only needs the wrapped item; the layout id and
     * binding are never inflated here.
     */
    private class Row(item: ChatItem) : BaseAdapterItem<ChatItem, ViewBinding>(item) {
        override fun layoutId(): Int = 1
        override fun getBinding(): (View) -> ViewBinding = { ViewBinding { it } }
    }

    /**
     * Every row it builds has id "m1", so only the delivery state and the expanded flag vary
     * between them.
     */
    private fun sent(state: DeliveryState, expanded: Boolean) =
        Row(ChatItem.CustomerMessageItem("m1", state, expanded, "t", "Hi", true))

    @Test
    fun aSentMessageChangesInPlaceWhenItsDetailsOrStatusChange() {
        val diff = DiffCallback<Row>()
        val collapsed = sent(DeliveryState.SentState("t"), false)
        val expanded = sent(DeliveryState.SentState("t"), true)
        val delivered = sent(DeliveryState.DeliveredState("t2"), false)

        // The rows share an id but hold different delivery states, so they are the same row with
        // changed contents.
        assertTrue(diff.areItemsTheSame(collapsed, delivered))
        assertFalse(diff.areContentsTheSame(collapsed, delivered))
        // When only the expanded flag differs, the payload carries the new value, true.
        assertEquals(RecyclerPayload.ExpansionChanged(true), diff.getChangePayload(collapsed, expanded))
        // A status change carries the new state itself, DeliveredState("t2").
        assertEquals(RecyclerPayload.StatusChanged(DeliveryState.DeliveredState("t2")), diff.getChangePayload(collapsed, delivered))
        // Another message is another row; a received message has no payload
        assertFalse(diff.areItemsTheSame(collapsed, Row(ChatItem.CustomerMessageItem("m2", DeliveryState.ReadState, false, "t", "Hi", true))))
        // An agent assignment request is not a customer message, so even compared with itself it
        // gets no payload.
        val received = Row(ChatItem.AgentAssignmentRequested("r1", "t"))
        assertNull(diff.getChangePayload(received, received))
    }
}
