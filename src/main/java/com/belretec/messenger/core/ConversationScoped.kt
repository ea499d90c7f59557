package com.belretec.messenger.core

/**
 * An event that belongs to one conversation.
 */
interface ConversationScoped {
    val conversationId: String
}
