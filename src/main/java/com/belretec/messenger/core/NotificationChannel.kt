/*
 * Enumerates two notification channels, MessagingPush and MessagingInApp.
 */
package com.belretec.messenger.core

public enum class NotificationChannel {
    MessagingPush,
    MessagingInApp,
}
