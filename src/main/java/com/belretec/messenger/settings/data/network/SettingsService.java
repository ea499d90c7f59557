package com.belretec.messenger.settings.data.network;

import com.belretec.messenger.settings.data.entity.SettingsDto;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Settings are fetched per messenger token, which is sent as the messengerToken request parameter.
 */
public interface SettingsService {
    // Suspending call: the result is delivered through the continuation.
    @GET("/v1/messenger/settings")
    Object getMessengerSettings(@Query("messengerToken") String messengerToken, Continuation<? super SettingsDto> continuation);
}
