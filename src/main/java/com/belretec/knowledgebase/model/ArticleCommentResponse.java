/*
 * Holds the single data member of a comment response and gives it value semantics. Equality,
 * hashing and the text form depend only on data, and copy builds a fresh instance around a new
 * data value. The constructor and copy both reject null, so getData never returns null.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilderFactory;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleCommentResponse {

    private final ArticleCommentResponseData data;

    public ArticleCommentResponse(@o22(name = "data") ArticleCommentResponseData articleCommentResponseData) {
        Intrinsics.checkNotNullParameter(articleCommentResponseData, "data");
        this.data = articleCommentResponseData;
    }

    public final ArticleCommentResponseData getData() {
        return this.data;
    }

    public final ArticleCommentResponse copy(@o22(name = "data") ArticleCommentResponseData articleCommentResponseData) {
        Intrinsics.checkNotNullParameter(articleCommentResponseData, "data");
        return new ArticleCommentResponse(articleCommentResponseData);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleCommentResponse)) {
            return false;
        }
        ArticleCommentResponse articleCommentResponse = (ArticleCommentResponse) obj;
        if (!Intrinsics.areEqual(this.data, articleCommentResponse.data)) {
            return false;
        }
        return true;
    }

    /**
     * No null check is needed here because the constructor refuses null data, and delegating to
     * the field keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return this.data.hashCode();
    }

    public String toString() {
        return StringBuilderFactory.create("ArticleCommentResponse(data=").append(this.data).append(')').toString();
    }
}
