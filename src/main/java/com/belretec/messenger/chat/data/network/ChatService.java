package com.belretec.messenger.chat.data.network;

import com.belretec.messenger.chat.data.entity.ConversationHistoryDto;
import com.belretec.messenger.core.Continuation;
import com.belretec.messenger.core.GET;
import com.belretec.messenger.core.Path;
import com.belretec.messenger.core.Query;

/**
 * Fetches a conversation's event history. conversationUuid fills the path segment, and
 * sessionToken is sent as a query parameter.
 */
public interface ChatService {
    @GET("v1/messenger/conversation-state/{conversationUuid}")
    Object getConversationState(@Path("conversationUuid") String conversationUuid, @Query("sessionToken") String sessionToken, Continuation<? super ConversationHistoryDto> continuation);
}
