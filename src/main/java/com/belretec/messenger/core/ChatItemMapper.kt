/*
 * Turns a customer's unsent text or file message into the chat row that shows it, under the
 * delivery state the caller passes in.
 */
package com.belretec.messenger.core

/**
 * The rows of messages the customer has not got through yet.
 */
object ChatItemMapper {
    /**
     * The message's own timestamp is used first, and [timestamp] fills in only when it is null.
     * For example, a null message timestamp with timestamp "T" gives a row stamped "T". The row
     * starts with its details hidden and not marked last.
     */
    @JvmStatic
    fun toTextItem(message: UnsentMessage.Text, timestamp: String, deliveryState: DeliveryState): ChatItem =
        ChatItem.CustomerMessageItem(message.messageId, deliveryState, false, message.timestamp ?: timestamp, message.text, false)

    /**
     * Unlike the text row, a file row keeps the message's timestamp as it is, even when null, and
     * its upload task starts as NOT_STARTED.
     */
    @JvmStatic
    fun toFileItem(message: UnsentMessage.File, deliveryState: DeliveryState): ChatItem =
        ChatItem.SendAttachment(
            message.messageId,
            deliveryState,
            false,
            message.timestamp,
            Attachment.Local(message.name, message.type, message.size, message.checksum, message.path),
            TaskState.NOT_STARTED,
            false,
        )
}
