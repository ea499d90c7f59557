/*
 * Wraps the non-null ArticleResponseData found under the JSON key data, the outer envelope of an
 * article payload. equals, hashCode and toString depend only on that one field, so two responses
 * with equal data are equal. copy returns a new instance around a replacement value.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleResponse {
    private final ArticleResponseData data;

    public ArticleResponse(@o22(name = "data") ArticleResponseData articleResponseData) {
        // Throws NullPointerException for a null argument, so data is never null afterwards and
        // hashCode can call it directly.
        Intrinsics.checkNotNullParameter(articleResponseData, "data");
        this.data = articleResponseData;
    }

    public final ArticleResponseData getData() {
        return this.data;
    }

    public final ArticleResponse copy(@o22(name = "data") ArticleResponseData articleResponseData) {
        Intrinsics.checkNotNullParameter(articleResponseData, "data");
        return new ArticleResponse(articleResponseData);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((ArticleResponse) obj).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.startingWith("ArticleResponse(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
