/*
 * One-argument function that maps an existing conversation to a copy whose status is CLOSED,
 * carrying the timestamp of the conversation's last message event into the copy.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;

final class ClosedConversationMapper extends Lambda implements OneArgFunction {
    public static final ClosedConversationMapper INSTANCE = new ClosedConversationMapper();

    ClosedConversationMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Conversation conversation = (Conversation) obj;
        Intrinsics.checkNotNullParameter(conversation, "existedConversation");
        Conversation.ConversationStatus status = Conversation.ConversationStatus.CLOSED;
        ConversationEvent.MessageEvent lastEvent = conversation.getLastEvent();
        // If the conversation has no last event, the copy gets a null timestamp rather than
        // failing.
        return Conversation.copy$default(conversation, status, null, null, 0, lastEvent != null ? lastEvent.getTimestamp() : null, 61);
    }
}
