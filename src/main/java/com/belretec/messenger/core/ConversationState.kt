/*
 * Holds one conversation's state as an immutable data class: its messages, organization, agents,
 * lifecycle stage, whether messaging is allowed and a count of unseen messages from other
 * conversations.
 */
package com.belretec.messenger.core

data class ConversationState(
    val id: String,
    val messages: List<ChatItem>,
    val organizationName: String?,
    val currentAgentId: String?,
    val agentsInConversation: Map<String, ParticipantInfo>,
    val stage: Stage,
    val isMessagingAllowed: Boolean,
    val unseenMessagesFromOtherConversationsCounter: Int,
) {
    /** The rebuilding reducer calls the messages its items. */
    val items: List<ChatItem> get() = messages

    enum class Stage {
        UNKNOWN,
        OPEN,
        CLOSED,
        TERMINAL_CLOSE,
    }

    companion object ConversationStateFactory {
        /**
         * Only the id is set: no messages or agents, null names, UNKNOWN stage, messaging not
         * allowed and a zero counter.
         */
        fun create(conversationId: String) =
            ConversationState(
                conversationId,
                emptyList(),
                null,
                null,
                emptyMap(),
                Stage.UNKNOWN,
                false,
                0,
            )
    }
}
