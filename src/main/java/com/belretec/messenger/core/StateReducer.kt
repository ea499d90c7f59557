package com.belretec.messenger.core

/**
 * Rebuilds a conversation's whole state from its history and the messages not sent yet.
 */
interface StateReducer {
    fun reduce(
        oldState: ConversationState,
        history: List<ConversationEvent>,
        unsentMessages: List<UnsentMessage>,
    ): ConversationState
}
