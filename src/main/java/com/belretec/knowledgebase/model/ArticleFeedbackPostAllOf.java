/*
 * Holds just the reaction part of a feedback post as its own value type, with a nested Reaction
 * enum of POSITIVE and NEGATIVE. The constructor and copy reject null. Equality, hashing and the
 * text form depend only on reaction.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilderFactory;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ArticleFeedbackPostAllOf {

    private final Reaction reaction;

    public ArticleFeedbackPostAllOf(@o22(name = "reaction") Reaction reaction) {
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        this.reaction = reaction;
    }

    public final Reaction getReaction() {
        return this.reaction;
    }

    public final ArticleFeedbackPostAllOf copy(@o22(name = "reaction") Reaction reaction) {
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        return new ArticleFeedbackPostAllOf(reaction);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArticleFeedbackPostAllOf)) {
            return false;
        }
        // Identity comparison is enough for enum constants, and the instanceof check above guards
        // the cast.
        if (this.reaction != ((ArticleFeedbackPostAllOf) obj).reaction) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.reaction.hashCode();
    }

    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("ArticleFeedbackPostAllOf(reaction=");
        sb.append(this.reaction);
        sb.append(')');
        return sb.toString();
    }

    /**
     * This is a distinct type from ArticleFeedbackPost.Reaction, so a value of one cannot be
     * assigned to the other without mapping by name or value.
     */
    public enum Reaction {

        @o22(name = "POSITIVE")
        POSITIVE("POSITIVE"),

        @o22(name = "NEGATIVE")
        NEGATIVE("NEGATIVE")
        ;

        Reaction(String value) {
            this.value = value;
        }

        private final String value;

        public final String getValue() {
            return this.value;
        }
    }
}
