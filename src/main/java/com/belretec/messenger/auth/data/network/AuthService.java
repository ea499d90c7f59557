package com.belretec.messenger.auth.data.network;

import com.belretec.messenger.auth.data.entity.SessionTokenDto;
import com.belretec.messenger.auth.data.entity.SessionTokenRequestDto;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The messenger session: a session token for the messenger token, continuing the previous session
 * when its token is passed and still valid.
 */
public interface AuthService {
    // Suspending call: the result is delivered through the continuation.
    @POST("v1/messenger/session-token")
    Object getSessionToken(@Body SessionTokenRequestDto request, Continuation<? super SessionTokenDto> continuation);
}
