/*
 * Immutable holder for one non-null CategoryWithArticles under the JSON key "category", with
 * value-based equals, hashCode, copy and toString. CategoryWithArticlesResponseDataJsonAdapter
 * creates it when it parses the "data" object of CategoryWithArticlesResponse, and the annotation
 * tells Moshi to use that generated adapter.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CategoryWithArticlesResponseData {

    private final CategoryWithArticles category;

    public CategoryWithArticlesResponseData(@o22(name = "category") CategoryWithArticles category) {
        // A null category throws at once with an exception naming the parameter, so every instance
        // holds a non-null category.
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }

    public final CategoryWithArticles getCategory() {
        return this.category;
    }

    public final CategoryWithArticlesResponseData copy(@o22(name = "category") CategoryWithArticles category) {
        // copy repeats the null check because it builds a new instance and never changes this one.
        Intrinsics.checkNotNullParameter(category, "category");
        return new CategoryWithArticlesResponseData(category);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CategoryWithArticlesResponseData) || !Intrinsics.areEqual(this.category, ((CategoryWithArticlesResponseData) other).category)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only category, matching equals, which also compares only category.
        return this.category.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.create("CategoryWithArticlesResponseData(category=").append(this.category).append(')').toString();
    }
}
