/*
 * Wraps the AsyncResult kept under articleComment inside a comment response's data object. The
 * constructor and copy refuse null, and equals, hashCode and toString are all derived from that
 * one field. Two instances are therefore equal exactly when their AsyncResult values are equal.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilderFactory;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleCommentResponseData {

    private final AsyncResult articleComment;

    public ArticleCommentResponseData(@o22(name = "articleComment") AsyncResult articleComment) {
        Intrinsics.checkNotNullParameter(articleComment, "articleComment");
        this.articleComment = articleComment;
    }

    public final AsyncResult getArticleComment() {
        return this.articleComment;
    }

    public final ArticleCommentResponseData copy(@o22(name = "articleComment") AsyncResult articleComment) {
        Intrinsics.checkNotNullParameter(articleComment, "articleComment");
        return new ArticleCommentResponseData(articleComment);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleCommentResponseData)) {
            return false;
        }
        ArticleCommentResponseData articleCommentResponseData = (ArticleCommentResponseData) obj;
        if (!Intrinsics.areEqual(this.articleComment, articleCommentResponseData.articleComment)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Delegating to the only field keeps hashCode consistent with equals, which also compares
        // only this field; the non-null rule in the constructor means no null branch is needed.
        return this.articleComment.hashCode();
    }

    public String toString() {
        return StringBuilderFactory.create("ArticleCommentResponseData(articleComment=").append(this.articleComment).append(')').toString();
    }
}
