package com.belretec.messenger.settings.data.network;

import com.belretec.messenger.core.Endpoint;
import com.belretec.messenger.core.RequestParam;
import com.belretec.messenger.core.ResultContinuation;
import com.belretec.messenger.settings.data.entity.SettingsDto;

/**
 * Settings are fetched per messenger token, which is sent as the messengerToken request parameter.
 */
public interface SettingsService {
    // Suspending call: the result is delivered through the continuation.
    @Endpoint("/v1/messenger/settings")
    Object getMessengerSettings(@RequestParam("messengerToken") String messengerToken, ResultContinuation<? super SettingsDto> continuation);
}
