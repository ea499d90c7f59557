package com.belretec.messenger.core

import kotlinx.coroutines.flow.Flow

/**
 * The live state of one conversation: the socket's events and the customer's own actions change
 * it, and its observers get each new snapshot.
 */
interface ConversationStateStore {
    fun currentState(): ConversationState

    fun observeState(): Flow<ConversationState>

    fun reopen()

    fun markMessageRead(messageId: String)

    fun addMessage(message: ChatMessageInput.Delivered, deliveryState: DeliveryState)

    fun addAttachmentMessage(message: ChatMessageInput.Outgoing, checksum: String, deliveryState: DeliveryState)

    fun setUnseenCount(count: Int)

    fun replaceState(state: ConversationState)

    fun handleEvent(event: ChatUpdate, response: ResponseState? = null)

    fun updateDownload(downloadUpdate: DownloadUpdate)

    fun handleConversationEvent(event: ConversationEvent)
}
