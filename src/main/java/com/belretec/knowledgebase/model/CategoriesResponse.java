/*
 * Immutable holder of one non-null CategoriesResponseData under the JSON key data. Equality, hash
 * and text form are all delegated to that field, and CategoriesResponseJsonAdapter does the JSON
 * conversion.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.JsonName;
import com.belretec.messenger.core.StringBuilders;

@JsonClass(generateAdapter = true)
public final class CategoriesResponse {
    private final CategoriesResponseData data;

    public CategoriesResponse(@JsonName(name = "data") CategoriesResponseData data) {
        // Rejecting null here lets equals and hashCode use data without guards.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final CategoriesResponseData getData() {
        return this.data;
    }

    public final CategoriesResponse copy(
            @JsonName(name = "data") CategoriesResponseData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new CategoriesResponse(data);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal when the other object is a CategoriesResponse whose data equals this one's.
        return this == other || (other instanceof CategoriesResponse && Intrinsics.areEqual(this.data,
                ((CategoriesResponse) other).data));
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        // Result is CategoriesResponse(data=, then data's own toString, then a closing
        // parenthesis.
        StringBuilder sb = StringBuilders.create("CategoriesResponse(data=");
        sb.append(this.data);
        sb.append(')');
        return sb.toString();
    }
}
