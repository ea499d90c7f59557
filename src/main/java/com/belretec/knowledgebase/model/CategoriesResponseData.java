/*
 * Immutable holder of the categories list read from the JSON key categories, with equality, hash
 * and text form taken from the list. CategoriesResponseDataJsonAdapter does the JSON conversion.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.JsonName;
import com.belretec.messenger.core.ListToStringFormatter;
import com.belretec.messenger.core.StringBuilders;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class CategoriesResponseData {
    private final List<CategoryWithRelation> categories;

    public CategoriesResponseData(@JsonName(name = "categories") List<CategoryWithRelation> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        // Stores the caller's list reference as is, so later changes made through that list show
        // in this object and in its hashCode.
        this.categories = categories;
    }

    public final List<CategoryWithRelation> getCategories() {
        return this.categories;
    }

    public final CategoriesResponseData copy(
            @JsonName(name = "categories") List<CategoryWithRelation> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
        return new CategoriesResponseData(categories);
    }

    @Override
    public final boolean equals(Object other) {
        // By the List contract, two holders are equal when their lists hold equal elements in the
        // same order.
        return this == other || (other instanceof CategoriesResponseData && Intrinsics.areEqual(this.categories,
                ((CategoriesResponseData) other).categories));
    }

    @Override
    public final int hashCode() {
        // A List hash depends on every element in order, matching the equality above.
        return this.categories.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create("CategoriesResponseData(categories=");
        // finish receives the list and the closing parenthesis.
        return ListToStringFormatter.finish(sb, this.categories, ')');
    }
}
