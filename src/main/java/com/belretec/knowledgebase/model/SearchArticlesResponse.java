/*
 * Top-level envelope of an article search response, holding one required data field that wraps the
 * search result. Equality, hashing and text form all defer to that single field.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilders;

@JsonClass(generateAdapter = true)
public final class SearchArticlesResponse {
    private final SearchArticlesResponseData data;

    /**
     * Throws if data is null, so getData never returns null.
     */
    public SearchArticlesResponse(@Json(name = "data") SearchArticlesResponseData searchArticlesResponseData) {
        Intrinsics.checkNotNullParameter(searchArticlesResponseData, "data");
        this.data = searchArticlesResponseData;
    }

    public final SearchArticlesResponse copy(@Json(name = "data") SearchArticlesResponseData searchArticlesResponseData) {
        Intrinsics.checkNotNullParameter(searchArticlesResponseData, "data");
        return new SearchArticlesResponse(searchArticlesResponseData);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two envelopes are equal when their wrapped data values are equal.
            return (obj instanceof SearchArticlesResponse) && Intrinsics.areEqual(this.data, ((SearchArticlesResponse) obj).data);
        }
        return true;
    }

    public final SearchArticlesResponseData getData() {
        return this.data;
    }

    @Override
    public final int hashCode() {
        // The hash is the wrapped value's hash, so equal envelopes hash alike.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.from("SearchArticlesResponse(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
