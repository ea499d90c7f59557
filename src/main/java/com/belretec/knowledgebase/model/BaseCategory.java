/*
 * Immutable pair of a non-null id and title, with equality, hashing and text form taken over both
 * fields. The JsonClass annotation asks Moshi for a generated adapter, and BaseCategoryJsonAdapter
 * reads and writes the same two keys.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.JsonName;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.ToStringFormatter;

@JsonClass(generateAdapter = true)
public final class BaseCategory {
    private final String id;
    private final String title;

    public BaseCategory(@JsonName(name = "id") String id,
            @JsonName(name = "title") String title) {
        // Both checks throw at construction, so the fields are never null, which hashCode relies
        // on when it calls hashCode on them without guards.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Builds a new instance from the two arguments only; the receiver's fields are not used.
     */
    public final BaseCategory copy(@JsonName(name = "id") String id,
            @JsonName(name = "title") String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        return new BaseCategory(id, title);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseCategory)) {
            return false;
        }
        BaseCategory baseCategory = (BaseCategory) other;
        if (!Intrinsics.areEqual(this.id, baseCategory.id)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, baseCategory.title);
    }

    @Override
    public final int hashCode() {
        // Example: id "a" (hash 97) and title "b" (hash 98) give 97 * 31 + 98 = 3105; int
        // arithmetic wraps on overflow.
        int i = this.id.hashCode() * 31;
        return this.title.hashCode() + i;
    }

    @Override
    public final String toString() {
        // Builds the text up to the title label, then finish receives the title and the closing
        // parenthesis.
        StringBuilder sb = StringBuilders.create("BaseCategory(id=");
        sb.append(this.id);
        sb.append(", title=");
        return ToStringFormatter.finish(sb, this.title, ')');
    }
}
