package com.belretec.messenger.core

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.belretec.messenger.network.entity.event.WsEventDto
import java.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A conversation started over the chat socket: the front page offers it as open and it resumes with
 * its history; ended, it is closed in its history and listed among the previous ones. New
 * conversations started in a row are each their own.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationStartEndTest {
    private val host = MessengerHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun startedConversationIsOpenOnTheFrontPageResumesWithItsHistoryAndIsClosedOnceEnded() {
        host.backend.putOrganizationName(MessengerHost.API_KEY, "Acme")
        host.start()
        host.openHome()
        host.await { host.backend.identityOf(host.sessionToken()) != null }
        val repository = host.get<ChatRepository>()

        val conversationId = runBlocking { repository.startConversation("en") }
        val reply = WsEventDto.DeliverMessage(
            sender = WsEventDto.DeliverMessage.Sender.Agent("a1"),
            payload = WsEventDto.DeliverMessage.Payload.Text(
                "m1", conversationId, WsEventDto.DeliverMessage.Payload.Text.Content(null, "How can we help?", null), Instant.now().toString()
            ),
        )
        val wire = MessengerMoshi.create().adapter(WsEventDto::class.java)
        assertEquals(1, host.backend.sendToSession(host.sessionToken(), wire.toJson(reply)))

        val home = host.openHome().get()
        val start = { home.findViewById<Button?>(R.id.buttonStartNewConversation) }
        host.await { start()?.isShown == true }
        start()!!.performClick()
        assertEquals(ChatDestination.Chat(ConversationParcelable(conversationId)), host.get<Router>().destination)
        host.await { home.findViewById<TextView?>(R.id.textViewMessage)?.text?.toString() == "How can we help?" }

        val endKind = runBlocking { repository.endConversation(conversationId) }
        val history = runBlocking { repository.fetchConversationHistory(conversationId) }!!
        val state = ChatStateReducer().reduce(ConversationState.create(conversationId), history, emptyList())

        assertEquals(ConversationEvent.ConversationEnded.EndKind.NON_TERMINAL, endKind)
        assertEquals("Acme", state.organizationName)
        assertEquals(ConversationState.Stage.CLOSED, state.stage)
        val again = host.openHome().get()
        host.await { again.findViewById<View?>(R.id.buttonViewPreviousConversations)?.visibility == View.VISIBLE }

        // Two new conversations in a row are two, though the socket still holds the first one's start as its latest event.
        val router = host.get<Router>()
        val started = (1..2).map {
            router.navigate(ChatDestination.Chat(null))
            host.await { (router.destination as? ChatDestination.Chat)?.conversationParcelable != null }
            (router.destination as ChatDestination.Chat).conversationParcelable!!.conversationId.also { router.navigate(ChatDestination.Empty) }
        }
        assertEquals(listOf("2", "3"), started)
    }
}
