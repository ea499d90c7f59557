/*
 * Holds one page of article summaries: a PageInfo together with the list of
 * CategoriesWithArticlesItemArticlesResults on that page. Both parts are required to be non-null
 * at construction and in copy, so every instance carries both. Equality and hashing combine the
 * two fields, and toString renders them. The @JsonClass annotation marks the type for Moshi, and
 * CategoriesWithArticlesItemArticlesJsonAdapter reads and writes it.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ListToStringFormatter;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class CategoriesWithArticlesItemArticles {

    private final PageInfo pageInfo;

    private final java.util.List<CategoriesWithArticlesItemArticlesResults> results;

    /**
     * Rejects a null pageInfo or results before assigning, so the getters never return null. The
     * list reference is kept exactly as passed, so later changes to that list show through
     * getResults and equals.
     */
    public CategoriesWithArticlesItemArticles(@Json(name = "pageInfo") PageInfo pageInfo, @Json(name = "results") java.util.List<CategoriesWithArticlesItemArticlesResults> results) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        Intrinsics.checkNotNullParameter(results, "results");
        this.pageInfo = pageInfo;
        this.results = results;
    }

    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }

    public final java.util.List<CategoriesWithArticlesItemArticlesResults> getResults() {
        return this.results;
    }

    /**
     * Builds a fresh instance from the two given values with the same null checks; the receiver's
     * own fields are not consulted.
     */
    public final CategoriesWithArticlesItemArticles copy(@Json(name = "pageInfo") PageInfo pageInfo, @Json(name = "results") java.util.List<CategoriesWithArticlesItemArticlesResults> results) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        Intrinsics.checkNotNullParameter(results, "results");
        return new CategoriesWithArticlesItemArticles(pageInfo, results);
    }

    /**
     * Two instances are equal when both pageInfo and results are equal by their own equals. List
     * equality depends on element order and on each element's equals.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CategoriesWithArticlesItemArticles)) {
            return false;
        }
        CategoriesWithArticlesItemArticles other = (CategoriesWithArticlesItemArticles)object;
        if (!Intrinsics.areEqual(this.pageInfo, other.pageInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.results, other.results)) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31*h(pageInfo)+h(results) in wrapping int arithmetic; for example, hashes 2 and 3
     * give 65. It uses the same two fields as equals, which keeps the two methods consistent.
     */
    @Override
    public final int hashCode() {
        return ((this.pageInfo.hashCode() * 31) + this.results.hashCode());
    }

    /**
     * Writes the prefix and pageInfo, then hands the builder, the list and the closing ')' to
     * ListToStringFormatter, whose result is returned.
     */
    @Override
    public final String toString() {
        java.lang.StringBuilder sb = StringBuilderFactory.create("CategoriesWithArticlesItemArticles(pageInfo=");
        sb.append(this.pageInfo);
        sb.append(", results=");
        return ListToStringFormatter.format(sb, this.results, ')');
    }
}
