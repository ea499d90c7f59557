/*
 * Keeps only pushes addressed to the messenger and, only while the messenger is in the background,
 * counts them as unread and shows a notification.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class PushNotificationComponent(
    private val messengerVisibilityObserver: StateSource,
    private val scope: CoroutineScope,
    private val unreadMessagesCounterStorage: UnreadMessagesCounterStorage,
    private val notificationManager: PushNotificationManager
) : PushNotificationHandler {

    private fun handlePushData(map: Map<String, String?>) {
        // Only "deliver-message" increments the unread counter and shows a notification; any other
        // type, including a missing one (null), is only logged.
        when (val pushType = map["type"]) {
            "deliver-message" -> {
                unreadMessagesCounterStorage.increment()
                notificationManager.showNotification(map)
            }
            else -> {
                Logger.debug("Push notification with unsupported type received: $pushType")
            }
        }
    }

    override fun dismissNotification(conversationId: Int) {
        notificationManager.dismiss(conversationId)
    }

    override fun processNewMessage(messageData: Map<String, String?>) {
        if(messageData["destination"] != "DixaMessengerSDK") return
        // The visibility check suspends, so it runs in scope, and the push is handled after
        // processNewMessage has already returned.
        scope.launch {
            // Only handle the push here while the messenger is in the background
            val showToast = messengerVisibilityObserver.getStateFlow()
                .take(1)
                .first() == VisibilityState.BACKGROUND
            if (showToast) {
                handlePushData(messageData)
            }
        }
    }
}
