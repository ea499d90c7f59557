/*
 * Client for an API registered as "DynamicLinks.API" that takes no options. A static client key
 * and builder are bundled into API. Each instance is constructed with that API, NO_OPTIONS and the
 * default settings.
 */
package com.belretec.messenger.core;

import android.content.Context;
import android.os.Looper;

public class DynamicLinksClient extends BaseApiClient<Api.ApiOptions.NoOptions> {
    private static final Api.ClientKey<DynamicLinksApiClient> CLIENT_KEY = new Api.ClientKey<>();
    /**
     * The builder ignores the NoOptions argument and passes everything else to a new
     * DynamicLinksApiClient.
     */
    private static final Api.ClientBuilder<DynamicLinksApiClient, Api.ApiOptions.NoOptions> CLIENT_BUILDER = new Api.ClientBuilder<DynamicLinksApiClient, Api.ApiOptions.NoOptions>() {
        @Override
        public DynamicLinksApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions.NoOptions noOptions, ApiClient.ConnectionCallbacks connectionCallbacks, ApiClient.OnConnectionFailedListener onConnectionFailedListener) {
            return new DynamicLinksApiClient(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        }
    };
    static final Api<Api.ApiOptions.NoOptions> API = new Api<>("DynamicLinks.API", CLIENT_BUILDER, CLIENT_KEY);

    public DynamicLinksClient(Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, BaseApiClient.Settings.DEFAULT_SETTINGS);
    }
}
