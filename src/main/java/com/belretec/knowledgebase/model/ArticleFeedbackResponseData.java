/*
 * Holds the AsyncResult that sits under the articleFeedback key, one level inside
 * ArticleFeedbackResponse's data. The class has value semantics: equals, hashCode and toString
 * depend only on that field, and copy returns a new instance around a replacement value.
 * ArticleFeedbackResponseDataJsonAdapter converts it to and from JSON.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleFeedbackResponseData {
    private final AsyncResult articleFeedback;

    public ArticleFeedbackResponseData(@o22(name = "articleFeedback") AsyncResult asyncResult) {
        // Rejects null with NullPointerException, which is why hashCode can call
        // articleFeedback.hashCode() directly. copy applies the same rule.
        Intrinsics.checkNotNullParameter(asyncResult, "articleFeedback");
        this.articleFeedback = asyncResult;
    }

    public final AsyncResult getArticleFeedback() {
        return this.articleFeedback;
    }

    public final ArticleFeedbackResponseData copy(@o22(name = "articleFeedback") AsyncResult asyncResult) {
        Intrinsics.checkNotNullParameter(asyncResult, "articleFeedback");
        return new ArticleFeedbackResponseData(asyncResult);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleFeedbackResponseData)) {
            return false;
        }
        return Intrinsics.areEqual(this.articleFeedback, ((ArticleFeedbackResponseData) obj).articleFeedback);
    }

    public final int hashCode() {
        return this.articleFeedback.hashCode();
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.startingWith("ArticleFeedbackResponseData(articleFeedback=");
        builder.append(this.articleFeedback);
        builder.append(')');
        return builder.toString();
    }
}
