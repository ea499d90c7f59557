/*
 * Wraps the single non-null data value of a feedback response and gives it value semantics.
 * Equality, hash and text all come from that one field, and copy builds a fresh instance around a
 * replacement value. ArticleFeedbackResponseJsonAdapter reads and writes the value under the JSON
 * key data.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleFeedbackResponse {
    private final ArticleFeedbackResponseData data;

    public ArticleFeedbackResponse(@o22(name = "data") ArticleFeedbackResponseData articleFeedbackResponseData) {
        // Rejects null with NullPointerException, so hashCode and toString can use data without a
        // null check. copy repeats the same check before it delegates here.
        Intrinsics.checkNotNullParameter(articleFeedbackResponseData, "data");
        this.data = articleFeedbackResponseData;
    }

    public final ArticleFeedbackResponseData getData() {
        return this.data;
    }

    public final ArticleFeedbackResponse copy(@o22(name = "data") ArticleFeedbackResponseData articleFeedbackResponseData) {
        Intrinsics.checkNotNullParameter(articleFeedbackResponseData, "data");
        return new ArticleFeedbackResponse(articleFeedbackResponseData);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleFeedbackResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((ArticleFeedbackResponse) obj).data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.startingWith("ArticleFeedbackResponse(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
