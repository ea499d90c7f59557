/*
 * Holds the ArticleWithDetails found under the article key inside ArticleResponse's data. equals,
 * hashCode and toString depend only on that one field. copy builds a new instance with a
 * replacement article and applies the same null check as the constructor.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleResponseData {
    private final ArticleWithDetails article;

    public ArticleResponseData(@o22(name = "article") ArticleWithDetails articleWithDetails) {
        // Rejects null with NullPointerException, which keeps getArticle non-null and lets
        // hashCode use the field without a check.
        Intrinsics.checkNotNullParameter(articleWithDetails, "article");
        this.article = articleWithDetails;
    }

    public final ArticleWithDetails getArticle() {
        return this.article;
    }

    public final ArticleResponseData copy(@o22(name = "article") ArticleWithDetails articleWithDetails) {
        Intrinsics.checkNotNullParameter(articleWithDetails, "article");
        return new ArticleResponseData(articleWithDetails);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleResponseData)) {
            return false;
        }
        return Intrinsics.areEqual(this.article, ((ArticleResponseData) obj).article);
    }

    public final int hashCode() {
        return this.article.hashCode();
    }

    public final String toString() {
        StringBuilder builder = StringBuilders.startingWith("ArticleResponseData(article=");
        builder.append(this.article);
        builder.append(')');
        return builder.toString();
    }
}
