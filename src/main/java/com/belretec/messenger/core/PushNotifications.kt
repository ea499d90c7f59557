package com.belretec.messenger.core

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/** Takes the messenger's pushes and dismisses their notifications. */
interface PushNotificationHandler {
    fun dismissNotification(conversationId: Int)

    /** Handles the data of a push, as the FCM messaging service receives it. */
    fun processNewMessage(messageData: Map<String, String?>)
}

/** Shows a push as a notification and takes it away again. */
interface PushNotificationManager {
    fun showNotification(data: Map<String, String?>)

    fun dismiss(conversationId: Int)
}

/** Counts the messages that came while the messenger was not shown. */
interface UnreadMessagesCounterStorage {
    fun increment()
}

/** The unread counter in the messenger's preferences. */
internal class SharedPreferencesUnreadMessagesCounter(context: Context) : UnreadMessagesCounterStorage {
    private val preferences = context.getSharedPreferences("messenger_unread", Context.MODE_PRIVATE)

    val count: Int
        get() = preferences.getInt("unread", 0)

    override fun increment() {
        // Pushes are counted from coroutines on the IO pool: the read and the write go together.
        synchronized(preferences) {
            preferences.edit().putInt("unread", count + 1).apply()
        }
    }
}

/**
 * Shows a delivered message as a notification under its conversation's id: the push's title and
 * message; a tap opens the messenger's home screen on that conversation (each notification has its
 * own pending intent, under the same id).
 */
internal class MessengerNotificationManager(
    private val context: Context,
    private val intentFactory: IntentFactory,
) : PushNotificationManager {
    private val notifications = NotificationManagerCompat.from(context)

    override fun showNotification(data: Map<String, String?>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifications.createNotificationChannel(
                android.app.NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val conversationId = data["conversationId"]
        val notificationId = conversationId?.toIntOrNull() ?: 0
        val open = intentFactory.createHomeIntent(context).putExtra("conversationId", conversationId)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.sym_action_chat)
            .setContentTitle(data["title"])
            .setContentText(data["message"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, notificationId, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        notifications.notify(notificationId, notification)
    }

    override fun dismiss(conversationId: Int) {
        notifications.cancel(conversationId)
    }

    private companion object {
        const val CHANNEL_ID = "messenger_messages"
    }
}

/** What the app tells about itself: its version, its package and whether it may notify. */
interface AppInfo {
    val versionName: String?
    val packageName: String
    val areNotificationsEnabled: Boolean
}
