package com.belretec.messenger.core

import android.app.NotificationManager
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A14: the device's push token reaches the session; a message push shows while the messenger is hidden. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val host = MessengerHost()

    // The destination tag of this SDK's pushes: the SDK's name, as its home activity carries it.
    private val destination = DixaMessengerHomeActivity::class.java.simpleName.replace("HomeActivity", "SDK")

    @After
    fun tearDown() = host.close()

    @Test
    fun pushTokenIsRegisteredAndAMessagePushIsShownOnlyInTheBackground() {
        FcmTokenProvider.instance.setToken("device-1")
        host.start()
        val home = host.openHome()
        host.await { host.sessionToken() != null }
        assertEquals("device-1", host.backend.deviceTokenOf(host.sessionToken()))

        val pushes = host.get<PushNotificationHandler>()
        val notifications = shadowOf(host.app.getSystemService(NotificationManager::class.java))
        val message = mapOf("destination" to destination, "type" to "deliver-message", "conversationId" to "42",
            "title" to "Ana", "message" to "Your order has shipped")
        pushes.processNewMessage(message)
        host.idle(300)
        assertEquals(0, notifications.allNotifications.size)

        home.stop()
        pushes.processNewMessage(message + ("destination" to "another-sdk"))
        pushes.processNewMessage(message + ("type" to "conversation-ended"))
        pushes.processNewMessage(message)
        host.await { notifications.allNotifications.isNotEmpty() }
        host.idle(300)
        assertEquals(1, notifications.allNotifications.size)
        assertEquals("Your order has shipped", shadowOf(notifications.getNotification(42)).contentText)
        assertEquals(1, (host.get<UnreadMessagesCounterStorage>() as SharedPreferencesUnreadMessagesCounter).count)

        pushes.dismissNotification(42)
        assertEquals(0, notifications.allNotifications.size)
    }
}
