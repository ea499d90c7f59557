package com.belretec.messenger.core

import android.app.Application
import com.belretec.messenger.backend.MessengerBackend
import com.belretec.messenger.chat.data.entity.ConversationHistoryDto
import com.belretec.messenger.chat.data.network.ChatService
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.network.entity.event.WsEventDtoKt
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException

/** A7: a conversation's history comes from the server through ChatService and is rebuilt into its state. */
@RunWith(RobolectricTestRunner::class)
class ConversationHistoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = MessengerBackend().start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun historyFromTheServerIsRebuiltIntoTheConversationState() {
        MessengerSdk.init(app, MessengerConfig("key-1", backend.url(), LogLevel.DEBUG, null))
        val wire = MessengerMoshi.create().adapter(WsEventDto::class.java)
        backend.putSession("s1")
        listOf(
            WsEventDto.AgentAssigned(payload = WsEventDto.AgentAssigned.Payload("a1", "Ann", null, "c1", "2024-01-01T10:00:00Z")),
            WsEventDto.MessagingAllowed(payload = WsEventDto.MessagingAllowed.Payload("c1", "2024-01-01T10:00:01Z")),
        ).forEach { backend.addConversationEvent("s1", "c1", wire.toJson(it)) }
        val chatService = KoinHolder.koinApp.koin.get<ChatService>()

        val history = runBlocking { chatService.getConversationState("c1", "s1") } as ConversationHistoryDto
        val state = ChatStateReducer().reduce(
            ConversationState.create("c1"),
            history.history.map { WsEventDtoKt.toOutgoing(it) },
            emptyList(),
        )

        assertEquals("a1", state.currentAgentId)
        assertEquals(mapOf("a1" to ParticipantInfo("Ann", null)), state.agentsInConversation)
        assertEquals(ConversationState.Stage.OPEN, state.stage)
        assertTrue(state.isMessagingAllowed)
        assertEquals(listOf(ChatItem.AgentJoinedChat::class), state.messages.map { it::class })

        // Another session's conversation is not answered
        backend.putSession("s2")
        val refused = runCatching { runBlocking { chatService.getConversationState("c1", "s2") } }.exceptionOrNull()
        assertEquals(404, (refused as HttpException).code())
    }
}
