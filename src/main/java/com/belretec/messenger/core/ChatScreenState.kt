package com.belretec.messenger.core

/**
 * What the chat screen shows: nothing yet, the conversation's rows, or the error that stopped them.
 */
internal sealed class ChatScreenState {
    /**
     * A single shared instance, so it can be compared by identity.
     */
    object Idle : ChatScreenState()

    internal data class Content(
        val messages: List<BaseAdapterItem<out ChatItem, *>>,
        val stage: ConversationState.Stage,
        val currentAgentId: String?,
        val agentsInConversation: Map<String, ParticipantInfo>,
        val isMessagingAllowed: Boolean,
        val unseenMessagesFromOtherConversationsCounter: Int,
    ) : ChatScreenState()

    /**
     * Wraps the failure that stopped content from loading.
     */
    data class Error(val reason: Throwable) : ChatScreenState()
}
