/*
 * Drives a running MessengerHost: once a session token exists, it queues socket events for
 * conversation c1 on the backend, encoded with the app's Moshi, and saves two unsent texts
 * locally. Fetching history after only a messaging-allowed event keeps both, in saving order;
 * fetching again after a terminal conversation-ended event clears them.
 */
package com.belretec.messenger.core

import com.belretec.messenger.network.entity.event.WsEventDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Unsent messages stay until the history shows the conversation ended. */
@RunWith(RobolectricTestRunner::class)
class UnsentMessagesTest {
    private val host = MessengerHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun unsentMessagesAreKeptUntilTheConversationEnds() {
        host.start()
        host.openHome()
        // Backend events are added under the session token, so the test waits for it first.
        host.await { host.sessionToken() != null }
        val wire = MessengerMoshi.create().adapter(WsEventDto::class.java)
        val token = host.sessionToken()
        host.backend.addConversationEvent(token, "c1",
            wire.toJson(WsEventDto.MessagingAllowed(payload = WsEventDto.MessagingAllowed.Payload("c1", "2024-01-01T10:00:00Z"))))
        val repository = host.get<ChatRepository>()
        repository.saveUnsentMessage("c1", UnsentMessage.Text("u1", "Hello?", null))
        repository.saveUnsentMessage("c1", UnsentMessage.Text("u2", "Anyone?", null))

        runBlocking { repository.fetchConversationHistory("c1") }
        assertEquals(listOf("u1", "u2"), repository.getMessages("c1").map { it.messageId })

        host.backend.addConversationEvent(token, "c1",
            wire.toJson(WsEventDto.ConversationEnded(kind = "TERMINAL", payload = WsEventDto.ConversationEnded.Payload("c1", "2024-01-01T10:01:00Z"))))
        runBlocking { repository.fetchConversationHistory("c1") }
        assertEquals(emptyList<UnsentMessage>(), repository.getMessages("c1"))
    }
}
