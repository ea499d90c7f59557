package com.belretec.messenger.core

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A conversation started and ended over the chat socket, then rebuilt from its history. */
@RunWith(RobolectricTestRunner::class)
class ConversationStartEndTest {
    private val host = MessengerHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun startedThenEndedConversationIsClosedInItsHistory() {
        host.backend.putOrganizationName(MessengerHost.API_KEY, "Acme")
        host.start()
        host.openHome()
        host.await { host.backend.identityOf(host.sessionToken()) != null }
        val repository = host.get<ChatRepository>()

        val conversationId = runBlocking { repository.startConversation("en") }
        val endKind = runBlocking { repository.endConversation(conversationId) }
        val history = runBlocking { repository.fetchConversationHistory(conversationId) }!!
        val state = ChatStateReducer().reduce(ConversationState.create(conversationId), history, emptyList())

        assertEquals(ConversationEvent.ConversationEnded.EndKind.NON_TERMINAL, endKind)
        assertEquals("Acme", (history.first() as ConversationEvent.ConversationStarted).organizationName)
        assertEquals(ConversationState.Stage.CLOSED, state.stage)
    }
}
