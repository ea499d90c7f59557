/*
 * Holds one article summary: a non-null id and title plus a lastPublishedAt long. The constructor
 * and copy reject null strings, so only lastPublishedAt may take any value, including zero or a
 * negative number. equals and hashCode use all three fields, and toString prints them in the order
 * id, title, lastPublishedAt. Moshi binds the type through @JsonClass and
 * CategoriesWithArticlesItemArticlesResultsJsonAdapter.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.HashCombiner;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class CategoriesWithArticlesItemArticlesResults {

    private final String id;

    /**
     * Stored as a primitive, so it can never be null here; a missing value in JSON is caught by
     * the adapter instead.
     */
    private final long lastPublishedAt;

    private final String title;

    /**
     * The parameters come in the order id, title, lastPublishedAt, which differs from the order
     * the fields are declared in. Positional callers must follow the parameter list.
     */
    public CategoriesWithArticlesItemArticlesResults(@Json(name = "id") String id, @Json(name = "title") String title, @Json(name = "lastPublishedAt") long lastPublishedAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.lastPublishedAt = lastPublishedAt;
    }

    public final String getId() {
        return this.id;
    }

    public final long getLastPublishedAt() {
        return this.lastPublishedAt;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Builds a new instance from the arguments alone, with the same null checks as the
     * constructor.
     */
    public final CategoriesWithArticlesItemArticlesResults copy(@Json(name = "id") String id, @Json(name = "title") String title, @Json(name = "lastPublishedAt") long lastPublishedAt) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        return new CategoriesWithArticlesItemArticlesResults(id, title, lastPublishedAt);
    }

    /**
     * Compares id, then title, then lastPublishedAt, and stops at the first difference.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CategoriesWithArticlesItemArticlesResults)) {
            return false;
        }
        CategoriesWithArticlesItemArticlesResults other = (CategoriesWithArticlesItemArticlesResults)object;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (this.lastPublishedAt != other.lastPublishedAt) {
            return false;
        }
        return true;
    }

    /**
     * Feeds title and id.hashCode()*31 into HashCombiner, then adds
     * Long.hashCode(lastPublishedAt). That value XORs the long's high and low 32 bits, so
     * lastPublishedAt 5 contributes 5.
     */
    @Override
    public final int hashCode() {
        int hashCode = HashCombiner.combine(this.title, this.id.hashCode() * 31, 31);
        return (Long.hashCode(this.lastPublishedAt) + hashCode);
    }

    /**
     * Fields appear in the same order as in the constructor, for example
     * CategoriesWithArticlesItemArticlesResults(id=a, title=b, lastPublishedAt=5).
     */
    @Override
    public final String toString() {
        java.lang.StringBuilder sb = StringBuilderFactory.create("CategoriesWithArticlesItemArticlesResults(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", lastPublishedAt=");
        sb.append(this.lastPublishedAt);
        sb.append(')');
        return sb.toString();
    }
}
