/*
 * A plain unit test of ChatStateReducer.reduce, which takes an old ConversationState, a list of
 * history events and unsent messages and returns a new state. A single history covers assignment,
 * texts, send and delivery receipts, a seen receipt, a menu, messaging allowed and a non-terminal
 * end. The assertions check the state's fields and the rows, looked up by messageId.
 */
package com.belretec.messenger.core

import com.belretec.messenger.core.ConversationEvent.MessageEvent.Sender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatStateReducerTest {
    /**
     * Every event and the starting state share this conversation id.
     */
    private val id = "c1"

    @Test
    fun rebuildsTheStateFromHistoryAndUnsentMessages() {
        val history = listOf(
            ConversationEvent.AgentAssigned("a1", "Ann", null, "2024-01-01T10:00:00Z", id),
            ConversationEvent.MessageEvent.TextMessage("m1", id, Sender.Agent("a1"), "T", "Hello", "text/html", "2024-01-01T10:00:01Z"),
            ConversationEvent.MessageEvent.TextMessage("m2", id, Sender.Customer, null, "Hi", null, "2024-01-01T10:00:02Z"),
            ConversationEvent.MessageSent("m2", "2024-01-01T10:00:02Z", id),
            ConversationEvent.MessageDelivered(id, "2024-01-01T10:00:03Z", "m2"),
            ConversationEvent.MessageSeen(id, "2024-01-01T10:00:04Z", "m1"),
            ConversationEvent.MessageEvent.TextMessage("m3", id, Sender.Agent("a1"), null, "Still there?", null, "2024-01-01T10:00:05Z"),
            ConversationEvent.MessageEvent.ChatMenuRequest(id, "menu", Sender.System, "2024-01-01T10:00:06Z", "Title", "Pick", emptyList()),
            ConversationEvent.MessagingAllowed(id, null),
            ConversationEvent.ConversationEnded(id, "2024-01-01T10:00:07Z", ConversationEvent.ConversationEnded.EndKind.NON_TERMINAL),
        )
        // No event carries an organization name, so "Acme" in the result shows that reduce keeps
        // it from the old state.
        val old = ConversationState.create(id).copy(organizationName = "Acme")

        val state = ChatStateReducer().reduce(old, history, listOf(UnsentMessage.Text("u1", "Draft", null)))

        val ann = ParticipantInfo("Ann", null)
        assertEquals("Acme", state.organizationName)
        assertEquals("a1", state.currentAgentId)
        assertEquals(mapOf("a1" to ann), state.agentsInConversation)
        assertEquals(ConversationState.Stage.CLOSED, state.stage)
        assertTrue(state.isMessagingAllowed)

        // associateBy keys the rows by messageId, and a duplicate id would keep only its last row.
        val rows = state.messages.associateBy { it.messageId }
        val m1 = rows.getValue("m1") as ChatItem.ReceivedMessage
        assertEquals(listOf("T", "Hello", "text/html", ann), listOf(m1.title, m1.text, m1.contentType, m1.agentInfo))
        assertTrue(m1.isSeen)
        assertEquals(DeliveryState.DeliveredState("2024-01-01T10:00:03Z"), (rows.getValue("m2") as InputState).deliveryState)
        val menu = rows.getValue("menu") as ChatItem.ChatMenu
        assertEquals(listOf("Title", "Pick"), listOf(menu.title, menu.message))
        assertEquals(ChatItem.ChatMenu.ChatMenuState.Expired, menu.responseState)

        // The unread divider stands right before the first received row not seen yet
        val ids = state.messages.map { it.messageId }
        // The seen receipt covers m1 only, so m3 is the first unseen received row and the
        // "NewUnreadMessages" row sits right before it.
        assertEquals(ids.indexOf("m3") - 1, ids.indexOf("NewUnreadMessages"))
        // Unsent messages follow the history, not yet delivered
        val unsent = state.messages.first { it.messageId == "u1" } as ChatItem.CustomerMessageItem
        // An unsent text becomes a customer row in PendingState with an empty string.
        assertEquals(DeliveryState.PendingState(""), unsent.deliveryState)
    }
}
