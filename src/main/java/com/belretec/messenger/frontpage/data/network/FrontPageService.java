/*
 * Declares three Retrofit GET endpoints written in the form Kotlin suspend functions take when
 * seen from Java: each takes a Continuation and returns Object. The first is resolved against the
 * client's base URL; the other two take an absolute address.
 */
package com.belretec.messenger.frontpage.data.network;

import com.belretec.messenger.frontpage.data.entity.AllConversationsDto;
import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto;
import com.belretec.messenger.frontpage.data.entity.BulletinBoardUrlDto;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FrontPageService {

    /**
     * The path is relative, so Retrofit joins it to the base URL; the token travels as the
     * sessionToken query parameter.
     */
    @GET("v1/messenger/session-state")
    Object getAllConversations(@Query("sessionToken") String sessionToken, Continuation<? super AllConversationsDto> continuation);

    /**
     * The annotation holds an absolute address, so the base URL is ignored and boardId is
     * substituted into the {boardId} path segment.
     */
    @GET("https://api.bulletins.example/boards/{boardId}")
    Object getBulletinBoardUrl(@Path("boardId") String boardId, Continuation<? super BulletinBoardUrlDto> continuation);

    @GET
    Object getBulletinBoardContent(@Url String url, Continuation<? super BulletinBoardContentDto> continuation);
}
