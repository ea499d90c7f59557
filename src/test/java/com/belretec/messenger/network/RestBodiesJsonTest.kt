/*
 * Each test passes a literal JSON body through an adapter from MessengerMoshi.create() and checks
 * either the DTO fields or the domain objects mapped from them. lastMessage is one deliver-message
 * frame embedded in both the session-state and the history bodies, so both paths are expected to
 * turn it into the same TextMessage. The last test goes the other way and compares exact JSON
 * text, so field order and omitted fields count.
 */
package com.belretec.messenger.network

import com.belretec.messenger.auth.data.entity.SessionTokenRequestDto
import com.belretec.messenger.chat.data.entity.ConversationHistoryDto
import com.belretec.messenger.core.ConversationEvent
import com.belretec.messenger.core.ConversationEvent.MessageEvent
import com.belretec.messenger.core.ElevioDisplayType
import com.belretec.messenger.core.MessengerMoshi
import com.belretec.messenger.core.ParticipantInfo
import com.belretec.messenger.frontpage.data.entity.AllConversationsDto
import com.belretec.messenger.network.entity.event.WsEventDtoKt
import com.belretec.messenger.settings.data.entity.SettingsDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The settings, session-state and history bodies read, and the session request written, by the
 * app's Moshi.
 */
@RunWith(RobolectricTestRunner::class)
class RestBodiesJsonTest {
    /**
     * One Moshi instance serves every test in the class.
     */
    private val moshi = MessengerMoshi.create()

    private val lastMessage =
        """{"type":"deliver-message","id":"e1","sender":{"from":"agent","agent_id":"a1"},
           "payload":{"type":"text","message_id":"m1","conversation_id":"c1","timestamp":"t1","content":{"text":"Bye"}}}"""

    @Test
    fun settingsBodyIsRead() {
        val settings = moshi.adapter(SettingsDto::class.java).fromJson(
            """{"avatars":["https://a/1.png"],"style":{"theme":{"background":"#ffffff"}},
               "general":{"title":{"en":"Hi"},"description":{"en":"Ask us"},"bulletinBoardEnabled":true,"bulletinBoardId":"b1",
                 "availableLocales":["en","de"],"minimumIdentification":"CLAIMED",
                 "integrations":{"elevio":{"companyId":"co","displayType":"display-button-for-access-to-articles","searchBarPlaceholder":{"en":"Search"}}}}}"""
        )!!
        assertEquals(listOf("https://a/1.png"), settings.avatars)
        assertEquals("#ffffff", settings.style.theme.background)
        assertEquals(mapOf("en" to "Hi"), settings.general.title)
        assertEquals(true, settings.general.bulletinBoardEnabled)
        assertEquals(listOf("en", "de"), settings.general.availableLocales)
        assertEquals("CLAIMED", settings.general.minimumIdentification)
        // findArticles has no key in the body and reads as null.
        assertNull(settings.general.findArticles)
        val elevio = settings.general.integrations!!.elevio!!
        assertEquals("co", elevio.companyId)
        // The display-type string maps to its enum constant, here DISPLAY_BUTTON.
        assertEquals(ElevioDisplayType.DISPLAY_BUTTON, elevio.displayType)
    }

    @Test
    fun sessionStateBodyIsReadWithItsConversations() {
        val state = moshi.adapter(AllConversationsDto::class.java).fromJson(
            """{"open_conversations":[{"conversation_id":"c1","unseen_messages_count":2,"org_name":"Org",
                 "agent":{"id":"a1","name":"Ann","avatar_url":"https://a/ann.png"},"last_message":$lastMessage}],
               "closed_conversations":[{"conversation_id":"c0","unseen_messages_count":0,"org_name":"Org"}]}"""
        )!!
        // single() fails unless exactly one open conversation was read.
        val open = state.openConversations.single().toConversation()
        assertEquals("c1", open.id)
        assertEquals(2, open.unseenMessagesCount)
        assertEquals(ParticipantInfo("Ann", "https://a/ann.png"), open.agent)
        // The sixth argument is null because the content holds only text, with no contentType.
        assertEquals(
            MessageEvent.TextMessage("m1", "c1", MessageEvent.Sender.Agent("a1"), null, "Bye", null, "t1"),
            open.lastMessage
        )
        // The conversation timestamp is the last message's t1, as the conversation has no
        // timestamp key in the body.
        assertEquals("t1", open.timestamp)
        val closed = state.previousConversations.single().toConversation()
        // The closed conversation has no agent or last_message key, so both come out null.
        assertNull(closed.lastMessage)
        assertNull(closed.agent)
    }

    @Test
    fun historyBodyIsReadIntoEvents() {
        val history = moshi.adapter(ConversationHistoryDto::class.java).fromJson(
            """{"history":[
                 {"type":"conversation-started","id":"e0","payload":{"conversation_id":"c1","org_name":"Org","timestamp":"t0"}},
                 $lastMessage,
                 {"type":"message-seen","id":"e2","payload":{"message_id":"m1","conversation_id":"c1","timestamp":"t2"}}]}"""
        )!!
        // History items go through the same toOutgoing mapping as socket frames; MessageSeen takes
        // conversation, timestamp, then message id, unlike the JSON order.
        assertEquals(
            listOf(
                ConversationEvent.ConversationStarted("c1", "t0", "Org"),
                MessageEvent.TextMessage("m1", "c1", MessageEvent.Sender.Agent("a1"), null, "Bye", null, "t1"),
                ConversationEvent.MessageSeen("c1", "t2", "m1")
            ),
            history.history.map { WsEventDtoKt.toOutgoing(it) }
        )
    }

    @Test
    fun sessionRequestBodyIsWrittenWithItsPushPlatform() {
        // The null second field is left out, and platform is written as android although the
        // constructor is given only the device token.
        assertEquals(
            """{"messengerToken":"key","pushNotification":{"deviceToken":"fcm","platform":"android"}}""",
            moshi.adapter(SessionTokenRequestDto::class.java)
                .toJson(SessionTokenRequestDto("key", null, SessionTokenRequestDto.NotificationsDataDto("fcm")))
        )
    }
}
