/*
 * Robolectric tests that drive the home activity against MessengerHost's fake backend. The tests
 * that need a session start the host, open home and wait for a session token, because the backend
 * stores seeded conversation events under that token. The events are serialized to the same JSON
 * the socket carries, and a conversation is opened by its id. The tests then read the chat
 * fragment's view model or the rendered rows. The private await helper advances the main looper's
 * virtual clock and polls in real time until a value appears.
 */
package com.belretec.messenger.core

import android.content.Intent
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A7, A8: opening a conversation shows the chat screen, whose state is rebuilt from the
 * conversation's history on the server; a conversation without one shows the loading state.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host, which tearDown
     * closes.
     */
    private val host = MessengerHost()

    @After
    fun tearDown() = host.close()

    /**
     * Passes the id as the "conversationId" extra. The chat fragment is a child of a top-level
     * fragment, so the search flattens each top-level fragment's children and waits until a
     * ChatFragment is among them.
     */
    private fun openChat(conversationId: String): ChatFragment {
        val intent = Intent(host.app, DixaMessengerHomeActivity::class.java).putExtra("conversationId", conversationId)
        // setup() moves the activity through its lifecycle to resumed, so its fragments get
        // created.
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().get() as FragmentActivity
        return await {
            activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<ChatFragment>().firstOrNull()
        }
    }

    @Test
    fun conversationHistoryFromTheServerBecomesTheChatScreenState() {
        host.start()
        host.openHome()
        // Seeded events are keyed by the session token, so seeding has to wait until a session
        // exists.
        host.await { host.sessionToken() != null }
        // Events go through the app's own Moshi adapter, so the backend returns them as the client
        // would parse them.
        val wire = MessengerMoshi.create().adapter(WsEventDto::class.java)
        listOf(
            WsEventDto.AgentAssigned(payload = WsEventDto.AgentAssigned.Payload("a1", "Ann", null, "c1", "2024-01-01T10:00:00Z")),
            WsEventDto.MessagingAllowed(payload = WsEventDto.MessagingAllowed.Payload("c1", "2024-01-01T10:00:01Z")),
        ).forEach { host.backend.addConversationEvent(host.sessionToken(), "c1", wire.toJson(it)) }

        val chat = openChat("c1")
        // The safe cast turns any other state, such as Idle before the history arrives, into null,
        // so await keeps polling.
        val content = await { chat.viewModel.resultLiveData.value as? ChatScreenState.Content }

        assertEquals(ConversationState.Stage.OPEN, content.stage)
        assertEquals("a1", content.currentAgentId)
        assertEquals(mapOf("a1" to ParticipantInfo("Ann", null)), content.agentsInConversation)
        assertTrue(content.isMessagingAllowed)
        // The state was rebuilt from the conversation-state endpoint for c1, with the session
        // token as a query parameter.
        assertTrue(host.backend.requests().any { it.startsWith("GET /v1/messenger/conversation-state/c1?sessionToken=") })

        // A click on a message not sent shows its id; other clicks go to the conversation
        chat.viewModel.onMessageClick(ChatItem.CustomerMessageItem("m1", DeliveryState.ReadState, false, null, "Hi", true))
        assertEquals("m1", await { chat.viewModel.toastEvents.value })
        chat.viewModel.onMessageClick(ChatItem.CustomerMessageItem("m2", DeliveryState.SentState("t"), false, null, "Hi", true))
        // Idling runs any work the second click posted. An unchanged "m1" then shows that no toast
        // was raised for the SentState message.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("m1", chat.viewModel.toastEvents.value)
    }

    @Test
    fun agentAndSystemTextsFromTheHistoryShowAsRowsWithTheirLinksAndTheAgentsInitial() {
        host.start()
        host.openHome()
        host.await { host.sessionToken() != null }
        val wire = MessengerMoshi.create().adapter(WsEventDto::class.java)
        // Builds a text DeliverMessage for c1 with the given id, sender, body and timestamp.
        fun text(id: String, sender: WsEventDto.DeliverMessage.Sender, text: String, time: String) = WsEventDto.DeliverMessage(
            sender = sender,
            payload = WsEventDto.DeliverMessage.Payload.Text(id, "c1", WsEventDto.DeliverMessage.Payload.Text.Content(null, text, null), time),
        )
        // ConversationStarted carries the organization name "Harbor Help", whose initial the
        // system row shows below.
        listOf(
            WsEventDto.ConversationStarted(payload = WsEventDto.ConversationStarted.Payload("c1", "Harbor Help", "2024-01-01T09:59:00Z")),
            WsEventDto.AgentAssigned(payload = WsEventDto.AgentAssigned.Payload("a1", "Ann", null, "c1", "2024-01-01T10:00:00Z")),
            text("m1", WsEventDto.DeliverMessage.Sender.Agent("a1"), "See https://example.com/help", "2024-01-01T10:00:01Z"),
            text("m2", WsEventDto.DeliverMessage.Sender.System(), "The chat has ended", "2024-01-01T10:00:02Z"),
        ).forEach { host.backend.addConversationEvent(host.sessionToken(), "c1", wire.toJson(it)) }

        val intent = Intent(host.app, DixaMessengerHomeActivity::class.java).putExtra("conversationId", "c1")
        // visible() attaches the activity's window, so the rows get laid out and can be found by
        // id.
        val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().visible().get()
        // The link view exists only once the agent row is bound, so waiting for it waits for the
        // history to render.
        val link = await { activity.findViewById<TextView?>(R.id.textViewLink) }
        // Each row is located through its photo view, and binding the photo's parent gives typed
        // access to the row's other views.
        val agentRow = DixaItemMessageReceivedBinding.bind(activity.findViewById<View>(R.id.imageViewAgentPhoto)!!.parent as View)
        val systemRow = DixaItemMessageReceivedSystemBinding.bind(activity.findViewById<View>(R.id.imageViewSystemPhoto)!!.parent as View)

        assertEquals("See https://example.com/help", agentRow.textViewMessage.text.toString())
        assertEquals("https://example.com/help", link.text.toString())
        // The agent's photo falls back to the initial of the agent's name
        assertEquals("A", agentRow.imageViewAgentPhoto.findViewById<TextView>(R.id.textViewAgentInitial)!!.text.toString())
        assertEquals("The chat has ended", systemRow.textViewMessage.text.toString())
        // The system's photo falls back to the initial of the organization that started the conversation
        assertEquals("H", systemRow.imageViewSystemPhoto.findViewById<TextView>(R.id.textViewAgentInitial)!!.text.toString())
        assertEquals(View.GONE, systemRow.includeLinkPreview.root.visibility)
        assertEquals(View.VISIBLE, systemRow.textViewTimeStamp.visibility)
        // The link goes to the conversation, and opens in no app where none is installed for it.
        shadowOf(host.app).checkActivities(true)
        link.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is looked up only now because the rows above were found through the
        // activity, not the fragment.
        val chat = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChatFragment>().first()
        assertEquals("https://example.com/help", chat.viewModel.linkClicks.value)
    }

    /**
     * Each row is bound twice to one binding, the way a recycled view holder is. A later null
     * title must hide a title that an earlier bind showed.
     */
    @Test
    fun aRowReusedForAnAgentTextWithoutATitleShowsNoTitle() {
        val row = DixaItemMessageReceivedBinding.bind(LayoutInflater.from(host.app).inflate(LayoutIds.dixa_item_message_received, null))
        fun text(title: String?) = ReceivedLinkMessageItem(
            ChatItem.ReceivedMessage("m1", false, false, "2024-01-01T10:00:00Z", true, title, "Hi", null, null), null, emptyList(),
        ) { }
        text("Reminder").bind(row)
        assertEquals(View.VISIBLE, row.textViewTitle.visibility)
        text(null).bind(row)
        assertEquals(View.GONE, row.textViewTitle.visibility)
        // The count stays at one after two binds, so binding again must not stack another
        // decoration on the link preview list.
        assertEquals(1, row.includeLinkPreview.recyclerView.itemDecorationCount)

        // The same holds for a system text.
        val systemRow = DixaItemMessageReceivedSystemBinding.bind(LayoutInflater.from(host.app).inflate(LayoutIds.dixa_item_message_received_system, null))
        fun system(title: String?) = SystemMessageItem(
            ChatItem.SystemReceivedMessage("m2", "2024-01-01T10:00:00Z", true, true, true, title, "Hi", null), "Org", null, emptyList(),
        ) { }
        system("Reminder").bind(systemRow)
        assertEquals(View.VISIBLE, systemRow.textViewTitle.visibility)
        system(null).bind(systemRow)
        assertEquals(View.GONE, systemRow.textViewTitle.visibility)
        assertEquals(1, systemRow.includeLinkPreview.recyclerView.itemDecorationCount)
    }

    @Test
    fun conversationWithoutHistoryShowsTheLoadingStateAfterTheDelay() {
        host.start()
        // No events are seeded and no session is awaited, so the history for this id stays empty.
        val chat = openChat("unknown")
        val progress = chat.requireView().findViewById<View>(R.id.progressBarChat)!!
        // takeIf turns false into null, so await keeps polling while each turn advances the clock
        // until the delayed progress bar comes due.
        await { (progress.visibility == View.VISIBLE).takeIf { it } }
        assertEquals(ChatScreenState.Idle, chat.viewModel.resultLiveData.value)
    }

    /**
     * Returns the first non-null value. Each turn idles the main looper, and await gives up after
     * 15 seconds of wall-clock time.
     */
    private fun <T> await(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            // The main looper's clock runs 50 ms on each turn, so delayed work comes due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            // On timeout, check throws IllegalStateException, and the message lists the backend's
            // requests for diagnosis.
            check(System.currentTimeMillis() < deadline) { "timed out; backend: ${host.backend.requests()}" }
            // The short real sleep lets work on other threads make progress between polls.
            Thread.sleep(20)
        }
    }
}
