/*
 * Immutable value holding two non-null lists of strings, title and body, with equality and hashing
 * based on both lists. @JsonClass(generateAdapter = true) makes Moshi use the generated
 * SuggestedArticleAllOfHighlightsJsonAdapter for this type.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.JsonName;
import com.belretec.messenger.core.ListToStringFormatter;
import com.belretec.messenger.core.StringBuilders;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class SuggestedArticleAllOfHighlights {
    private final List<String> body;
    private final List<String> title;

    /**
     * Parameters come in the order title, body, although the fields are declared body first. The
     * lists are stored by reference, so later changes the caller makes to them remain visible
     * here.
     */
    public SuggestedArticleAllOfHighlights(@JsonName(name = "title") List<String> title, @JsonName(name = "body") List<String> body) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        this.title = title;
        this.body = body;
    }

    public final List<String> getBody() {
        return this.body;
    }

    public final List<String> getTitle() {
        return this.title;
    }

    /**
     * Returns a new instance built from the given lists and leaves this one untouched. Both
     * arguments must be non-null.
     */
    public final SuggestedArticleAllOfHighlights copy(@JsonName(name = "title") List<String> title, @JsonName(name = "body") List<String> body) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        return new SuggestedArticleAllOfHighlights(title, body);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedArticleAllOfHighlights)) {
            return false;
        }
        SuggestedArticleAllOfHighlights suggestedArticleAllOfHighlights = (SuggestedArticleAllOfHighlights) obj;
        // Two instances are equal only when both title and body compare equal. Lists with the same
        // elements in the same order qualify.
        if (!Intrinsics.areEqual(this.title, suggestedArticleAllOfHighlights.title) || !Intrinsics.areEqual(this.body, suggestedArticleAllOfHighlights.body)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a title hash of 1 and a body hash of 2 give 2 + 1*31 = 33. Overflow wraps
        // silently.
        return this.body.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.of("SuggestedArticleAllOfHighlights(title=");
        builder.append(this.title);
        builder.append(", body=");
        // body and the closing ')' are passed to ListToStringFormatter, whose result is returned.
        return ListToStringFormatter.format(builder, this.body, ')');
    }
}
