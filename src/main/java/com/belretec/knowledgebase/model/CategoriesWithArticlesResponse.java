/*
 * Top-level wrapper that holds one non-null CategoriesWithArticlesResponseData under the JSON key
 * data. The constructor and copy both reject null. equals, hashCode and toString all defer to that
 * single field, so two wrappers are equal exactly when their data objects are equal.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class CategoriesWithArticlesResponse {

    private final CategoriesWithArticlesResponseData data;

    /**
     * Null data is rejected here, so getData never returns null.
     */
    public CategoriesWithArticlesResponse(@Json(name = "data") CategoriesWithArticlesResponseData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final CategoriesWithArticlesResponseData getData() {
        return this.data;
    }

    /**
     * Ignores the receiver and builds a new wrapper from the given data.
     */
    public final CategoriesWithArticlesResponse copy(@Json(name = "data") CategoriesWithArticlesResponseData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new CategoriesWithArticlesResponse(data);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CategoriesWithArticlesResponse)) {
            return false;
        }
        CategoriesWithArticlesResponse other = (CategoriesWithArticlesResponse)object;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same hash as the wrapped data, which keeps it consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    /**
     * Yields CategoriesWithArticlesResponse(data=...), using data's own toString.
     */
    @Override
    public final String toString() {
        java.lang.StringBuilder sb = StringBuilderFactory.create("CategoriesWithArticlesResponse(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
