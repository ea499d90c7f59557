package com.belretec.messenger.core

internal sealed class ConversationState {
    /**
     * A single shared instance, so it can be compared by identity.
     */
    object Idle : ConversationState()

    internal data class Content(
        val messages: List<BaseAdapterItem<out ChatItem, out ViewBindingHolder>>,
        val stage: ConversationStatus,
        val currentAgentId: String?,
        val agentsInConversation: Map<String, ParticipantInfo>,
        val isMessagingAllowed: Boolean,
        val unseenMessagesFromOtherConversationsCounter: Int,
    ) : ConversationState()

    /**
     * Wraps the failure that stopped content from loading.
     */
    data class Error(val reason: Throwable) : ConversationState()
}
