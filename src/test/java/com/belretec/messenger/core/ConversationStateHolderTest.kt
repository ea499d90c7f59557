/*
 * Drives a ConversationStateHolder for conversation "c1" by handing it ConversationEvents one at a
 * time and then reading currentState(). The tests cover agent bookkeeping, the delivery status of
 * a sent message, messaging permission, the end of a conversation and the unseen counter. The
 * scope runs on Dispatchers.Unconfined, which runs work started in it on the calling thread until
 * it first suspends. Each test builds a fresh holder, so no state passes from one test to another.
 */
package com.belretec.messenger.core

import com.belretec.messenger.core.ConversationEvent.MessageEvent.Sender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationStateHolderTest {
    private val id = "c1"
    /**
     * Every event below carries this same id, so the holder never has to tell conversations apart
     * here.
     */
    private val holder = ConversationStateHolder(id, CoroutineScope(Dispatchers.Unconfined))

    /**
     * Looks up one chat item by its message id; first throws NoSuchElementException when no item
     * has that id, which fails the test rather than returning null.
     */
    private fun message(messageId: String) = holder.currentState().messages.first { it.messageId == messageId }

    @Test
    fun agentAssignedThenUnassignedIsFoundByAgentId() {
        // Assigning agent a1 as "Ann" with an avatar is what lets later items that name only "a1"
        // resolve to a name and picture.
        holder.handleConversationEvent(ConversationEvent.AgentAssigned("a1", "Ann", "https://img/ann", "2024-01-01T10:00:00Z", id))
        holder.handleConversationEvent(
            ConversationEvent.MessageEvent.TextMessage("m1", id, Sender.Agent("a1"), null, "Hello", "text/plain", "2024-01-01T10:00:01Z")
        )
        // The unassign event names only the agent id, so the holder must still remember Ann to
        // label the departure.
        holder.handleConversationEvent(ConversationEvent.AgentUnassigned(id, "2024-01-01T10:00:02Z", "a1"))

        val state = holder.currentState()
        val ann = ParticipantInfo("Ann", "https://img/ann")
        // After the unassign the current agent id is still "a1", and Ann stays in
        // agentsInConversation.
        assertEquals("a1", state.currentAgentId)
        assertEquals(mapOf("a1" to ann), state.agentsInConversation)
        // The received text gets Ann's info through her id, and the item appended last for her
        // departure carries the same info.
        assertEquals(ann, (message("m1") as ChatItem.ReceivedMessage).agentInfo)
        assertEquals(ann, (state.messages.last() as ChatItem.AgentLeftChat).agentInfo)
    }

    @Test
    fun sentMessageGoesSentDeliveredSeen() {
        // The message enters the list as pending with an empty time, which is the state the SENT
        // event moves it on from.
        holder.addMessage(ChatMessageInput.Delivered("m1", "Hi", null), DeliveryState.PendingState(""))
        holder.handleConversationEvent(ConversationEvent.MessageSent("m1", "2024-01-01T10:00:00Z", id))
        // SENT stamps the event's own time, 10:00:00, on the message.
        assertEquals(DeliveryState.SentState("2024-01-01T10:00:00Z"), (message("m1") as InputState).deliveryState)

        // Delivered keeps the time it was sent; a late SENT doesn't move it back
        holder.handleConversationEvent(ConversationEvent.MessageDelivered(id, "2024-01-01T10:00:05Z", "m1"))
        holder.handleConversationEvent(ConversationEvent.MessageSent("m1", "2024-01-01T10:00:09Z", id))
        // Delivered shows 10:00:00, the sent time, not the 10:00:05 of the delivered event; the
        // SENT at 10:00:09 leaves it as it is.
        assertEquals(DeliveryState.DeliveredState("2024-01-01T10:00:00Z"), (message("m1") as InputState).deliveryState)

        holder.handleConversationEvent(ConversationEvent.MessageSeen(id, "2024-01-01T10:00:10Z", "m1"))
        // Seen replaces the state with ReadReceiptState, which holds no time.
        assertEquals(DeliveryState.ReadReceiptState, (message("m1") as InputState).deliveryState)
    }

    @Test
    fun messagingAllowedStartedClosedAndUnseenCounter() {
        // The organization name comes from the started event; the allowed and disallowed events
        // then switch isMessagingAllowed on and off.
        holder.handleConversationEvent(ConversationEvent.ConversationStarted(id, null, "Acme"))
        holder.handleConversationEvent(ConversationEvent.MessagingAllowed(id, null))
        assertTrue(holder.currentState().isMessagingAllowed)
        assertEquals("Acme", holder.currentState().organizationName)
        holder.handleConversationEvent(ConversationEvent.MessagingDisallowed(id, null))
        assertFalse(holder.currentState().isMessagingAllowed)

        holder.handleConversationEvent(
            ConversationEvent.MessageEvent.ChatMenuRequest(id, "menu", Sender.System, "2024-01-01T10:00:00Z", "Title", "Pick", emptyList())
        )
        holder.handleConversationEvent(
            ConversationEvent.MessageEvent.ChatInputRequest(id, "input", Sender.System, "2024-01-01T10:00:01Z", "Name?", "Name", null)
        )
        // A TERMINAL end moves the stage to TERMINAL_CLOSE and settles every open request: the
        // menu becomes Closed and the input request becomes Expired.
        holder.handleConversationEvent(
            ConversationEvent.ConversationEnded(id, null, ConversationEvent.ConversationEnded.EndKind.TERMINAL)
        )
        val state = holder.currentState()
        assertEquals(ConversationState.Stage.TERMINAL_CLOSE, state.stage)
        assertEquals(ChatItem.ChatMenu.ChatMenuState.Closed, (message("menu") as ChatItem.ChatMenu).responseState)
        assertEquals(ChatItem.ChatInput.ChatInputState.Expired, (message("input") as ChatItem.ChatInput).responseState)

        // The counter for other conversations is set outright to 3, not added up from events.
        holder.setUnseenCount(3)
        assertEquals(3, holder.currentState().unseenMessagesFromOtherConversationsCounter)
    }
}
