/*
 * Carries the three fields sent as article feedback: the article title, its page URL and a
 * positive or negative reaction. The constructor and copy both require all three to be non-null.
 * equals, hashCode and toString each cover all three, so instances behave as immutable values.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.HashCombiner;
import com.belretec.messenger.core.StringBuilderFactory;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleFeedbackPost {

    private final String articleTitle;

    private final String pageUrl;

    private final Reaction reaction;

    /**
     * Each constant stores its own name as its string value, so POSITIVE.getValue() returns
     * "POSITIVE". This enum is a separate type from ArticleFeedbackPostAllOf.Reaction, even though
     * the constants match.
     */
    public enum Reaction {

        @o22(name = "POSITIVE")
        POSITIVE("POSITIVE"),

        @o22(name = "NEGATIVE")
        NEGATIVE("NEGATIVE");

        Reaction(String value) {
            this.value = value;
        }

        private final String value;

        public final String getValue() {
            return this.value;
        }
    }

    public ArticleFeedbackPost(@o22(name = "articleTitle") String articleTitle, @o22(name = "pageUrl") String pageUrl, @o22(name = "reaction") Reaction reaction) {
        Intrinsics.checkNotNullParameter(articleTitle, "articleTitle");
        Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        this.articleTitle = articleTitle;
        this.pageUrl = pageUrl;
        this.reaction = reaction;
    }

    public final String getArticleTitle() {
        return this.articleTitle;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final Reaction getReaction() {
        return this.reaction;
    }

    public final ArticleFeedbackPost copy(@o22(name = "articleTitle") String articleTitle, @o22(name = "pageUrl") String pageUrl, @o22(name = "reaction") Reaction reaction) {
        Intrinsics.checkNotNullParameter(articleTitle, "articleTitle");
        Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        return new ArticleFeedbackPost(articleTitle, pageUrl, reaction);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleFeedbackPost)) {
            return false;
        }
        ArticleFeedbackPost articleFeedbackPost = (ArticleFeedbackPost) obj;
        if (!Intrinsics.areEqual(this.articleTitle, articleFeedbackPost.articleTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageUrl, articleFeedbackPost.pageUrl)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough here.
        if (this.reaction != articleFeedbackPost.reaction) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The title hash times 31 is combined with pageUrl, and the reaction's hash is added last.
        // Because an enum's hashCode is identity-based, the number can differ between JVM runs,
        // though within one run it stays consistent with equals.
        int hash = this.articleTitle.hashCode();
        return this.reaction.hashCode() + HashCombiner.combine(this.pageUrl, hash * 31, 31);
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("ArticleFeedbackPost(articleTitle=");
        sb.append(this.articleTitle);
        sb.append(", pageUrl=");
        sb.append(this.pageUrl);
        sb.append(", reaction=");
        sb.append(this.reaction);
        sb.append(')');
        return sb.toString();
    }
}
