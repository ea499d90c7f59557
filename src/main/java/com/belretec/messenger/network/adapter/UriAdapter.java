/*
 * Lets Moshi read and write android.net.Uri values as plain JSON strings through the @ToJson and
 * @FromJson methods. It is a single stateless instance.
 */
package com.belretec.messenger.network.adapter;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class UriAdapter {

    /**
     * Shared instance; the private constructor prevents any other.
     */
    public static final UriAdapter INSTANCE = new UriAdapter();

    private UriAdapter() {
    }

    @ToJson
    public final String toJson(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String result = uri.toString();
        Intrinsics.checkNotNullExpressionValue(result, "uri.toString()");
        return result;
    }

    @FromJson
    public final Uri fromJson(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // Uri.parse does not validate, so malformed text still yields a Uri rather than an
        // exception here.
        Uri uri = Uri.parse(string);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(string)");
        return uri;
    }
}
