/*
 * Immutable holder for one non-null CategoryWithArticlesResponseData under the JSON key "data",
 * with value-based equals, hashCode, copy and toString. The annotation tells Moshi to use a
 * generated adapter, and CategoryWithArticlesResponseJsonAdapter builds this type from JSON and
 * writes it back.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CategoryWithArticlesResponse {

    private final CategoryWithArticlesResponseData data;

    public CategoryWithArticlesResponse(@o22(name = "data") CategoryWithArticlesResponseData data) {
        // Null is rejected here with an exception naming the parameter, so data is never null and
        // hashCode and toString can use it without a check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final CategoryWithArticlesResponseData getData() {
        return this.data;
    }

    public final CategoryWithArticlesResponse copy(@o22(name = "data") CategoryWithArticlesResponseData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new CategoryWithArticlesResponse(data);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // After the identity shortcut, equality needs both the same class and equal data, so a
            // subclass or any other type is never equal.
            if (!(other instanceof CategoryWithArticlesResponse) || !Intrinsics.areEqual(this.data, ((CategoryWithArticlesResponse) other).data)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only data, which keeps hashCode consistent with equals, since equals also compares
        // only data.
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.create("CategoryWithArticlesResponse(data=").append(this.data).append(')').toString();
    }
}
