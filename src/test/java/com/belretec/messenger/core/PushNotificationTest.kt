package com.belretec.messenger.core

import android.app.NotificationManager
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A14: the device's push token reaches the session; message pushes handed on by MessengerSdk show while the
 * messenger is hidden, each notification under its conversation and opening it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val host = MessengerHost()

    // The destination tag of this SDK's pushes: the SDK's name, as its home activity carries it.
    private val destination = DixaMessengerHomeActivity::class.java.simpleName.replace("HomeActivity", "SDK")

    @After
    fun tearDown() = host.close()

    @Test
    fun pushTokenIsRegisteredAndEachMessagePushIsShownInTheBackgroundOpeningItsConversation() {
        FcmTokenProvider.instance.setToken("device-1")
        host.start()
        val home = host.openHome()
        host.await { host.sessionToken() != null }
        assertEquals("device-1", host.backend.deviceTokenOf(host.sessionToken()))
        host.await { host.backend.identityOf(host.sessionToken()) != null }
        // Two conversations, numbered by the backend as the notification ids are. The socket replays its
        // last event to a new watcher, so the first is ended before the second starts.
        val repository = host.get<ChatRepository>()
        val conversations = runBlocking {
            val first = repository.startConversation("en")
            repository.endConversation(first)
            listOf(first, repository.startConversation("en"))
        }
        val texts = listOf("Your order has shipped", "Your refund is on its way")

        val notifications = shadowOf(host.app.getSystemService(NotificationManager::class.java))
        fun push(conversationId: String, text: String) = mapOf("destination" to destination, "type" to "deliver-message",
            "conversationId" to conversationId, "title" to "Ana", "message" to text)
        MessengerSdk.processNewMessage(push(conversations[0], texts[0]))
        host.idle(300)
        assertEquals(0, notifications.allNotifications.size)

        home.pause().stop()
        MessengerSdk.processNewMessage(push(conversations[0], texts[0]) + ("destination" to "another-sdk"))
        MessengerSdk.processNewMessage(push(conversations[0], texts[0]) + ("type" to "conversation-ended"))
        conversations.zip(texts).forEach { (id, text) -> MessengerSdk.processNewMessage(push(id, text)) }
        host.await { notifications.allNotifications.size == 2 }
        host.idle(300)
        assertEquals(2, notifications.allNotifications.size)
        assertEquals(2, (host.get<UnreadMessagesCounterStorage>() as SharedPreferencesUnreadMessagesCounter).count)
        // Each tap opens the home screen on its own conversation.
        conversations.zip(texts).forEach { (id, text) ->
            val notification = notifications.getNotification(id.toInt())
            assertEquals(text, shadowOf(notification).contentText)
            notification.contentIntent.send()
            val opened = shadowOf(host.app).nextStartedActivity
            assertEquals(DixaMessengerHomeActivity::class.java.name, opened.component?.className)
            assertEquals(id, opened.getStringExtra("conversationId"))
        }

        MessengerSdk.dismissNotification(conversations[0].toInt())
        assertEquals(listOf(texts[1]), notifications.allNotifications.map { shadowOf(it).contentText })
    }
}
