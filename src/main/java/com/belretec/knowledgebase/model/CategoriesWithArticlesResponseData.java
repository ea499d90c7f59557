/*
 * Holds the list of CategoriesWithSubCategories found under the JSON key categoriesWithArticles.
 * The list must be non-null but may be empty, and it is stored as the reference passed in. equals,
 * hashCode and toString all go through that list. Their results therefore depend on the list's
 * element order and on each element's own equals.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ListToStringFormatter;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class CategoriesWithArticlesResponseData {

    private final java.util.List<CategoriesWithSubCategories> categoriesWithArticles;

    /**
     * Only null is rejected; an empty list is accepted.
     */
    public CategoriesWithArticlesResponseData(@Json(name = "categoriesWithArticles") java.util.List<CategoriesWithSubCategories> categoriesWithArticles) {
        Intrinsics.checkNotNullParameter(categoriesWithArticles, "categoriesWithArticles");
        this.categoriesWithArticles = categoriesWithArticles;
    }

    public final java.util.List<CategoriesWithSubCategories> getCategoriesWithArticles() {
        return this.categoriesWithArticles;
    }

    /**
     * Builds a new instance from the given list, with the same null check.
     */
    public final CategoriesWithArticlesResponseData copy(@Json(name = "categoriesWithArticles") java.util.List<CategoriesWithSubCategories> categoriesWithArticles) {
        Intrinsics.checkNotNullParameter(categoriesWithArticles, "categoriesWithArticles");
        return new CategoriesWithArticlesResponseData(categoriesWithArticles);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CategoriesWithArticlesResponseData)) {
            return false;
        }
        CategoriesWithArticlesResponseData other = (CategoriesWithArticlesResponseData)object;
        if (!Intrinsics.areEqual(this.categoriesWithArticles, other.categoriesWithArticles)) {
            return false;
        }
        return true;
    }

    /**
     * Delegates to List.hashCode, which depends on element order; an empty list hashes to 1.
     */
    @Override
    public final int hashCode() {
        return this.categoriesWithArticles.hashCode();
    }

    /**
     * Passes the prefix, the list and the closing ')' to ListToStringFormatter, which returns the
     * final text.
     */
    @Override
    public final String toString() {
        java.lang.StringBuilder sb = StringBuilderFactory.create("CategoriesWithArticlesResponseData(categoriesWithArticles=");
        return ListToStringFormatter.format(sb, this.categoriesWithArticles, ')');
    }
}
