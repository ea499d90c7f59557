package com.belretec.messenger.core

/**
 * A message the customer sends, before it is a row of the conversation.
 */
sealed class ChatMessageInput {
    abstract val messageId: String
    abstract val timestamp: String?

    /** A text message. */
    data class Delivered(
        override val messageId: String,
        val text: String,
        override val timestamp: String?,
    ) : ChatMessageInput() {
        fun asMessage(deliveryState: DeliveryState): ChatItem =
            ChatItem.CustomerMessageItem(messageId, deliveryState, false, timestamp, text, false)
    }

    /** A file, kept at [path] on the device while it is sent. */
    data class Outgoing(
        override val messageId: String,
        val name: String,
        val type: FileContentType,
        val size: Long,
        val path: String,
        override val timestamp: String?,
    ) : ChatMessageInput() {
        fun asAttachment(checksum: String, deliveryState: DeliveryState): ChatItem =
            ChatItem.SendAttachment(
                messageId,
                deliveryState,
                false,
                timestamp,
                Attachment.Local(name, type, size, checksum, path),
                TaskState.NOT_STARTED,
                false,
            )
    }
}
