/*
 * Declares a Retrofit GET that fetches one conversation's state as a ConversationHistoryDto,
 * suspending the calling coroutine until the response is parsed.
 */
package com.belretec.messenger.chat.data.network;

import com.belretec.messenger.chat.data.entity.ConversationHistoryDto;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ChatService {
    @GET("v1/messenger/conversation-state/{conversationUuid}")
    Object getConversationState(@Path("conversationUuid") String conversationUuid, @Query("sessionToken") String sessionToken, Continuation<? super ConversationHistoryDto> continuation);
}
