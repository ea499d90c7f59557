/*
 * Middle layer of the search response, carrying the searchArticles result between
 * SearchArticlesResponse and PaginatedFoundArticles. With the annotated names, the JSON nests as
 * data, then searchArticles, then pageInfo and results. Equality, hash and text form come from the
 * one wrapped field.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilders;

@JsonClass(generateAdapter = true)
public final class SearchArticlesResponseData {
    private final PaginatedFoundArticles searchArticles;

    /**
     * Rejects null, so getSearchArticles never returns null.
     */
    public SearchArticlesResponseData(@Json(name = "searchArticles") PaginatedFoundArticles paginatedFoundArticles) {
        Intrinsics.checkNotNullParameter(paginatedFoundArticles, "searchArticles");
        this.searchArticles = paginatedFoundArticles;
    }

    /**
     * copy returns a new wrapper around the given value and leaves this one unchanged.
     */
    public final SearchArticlesResponseData copy(@Json(name = "searchArticles") PaginatedFoundArticles paginatedFoundArticles) {
        Intrinsics.checkNotNullParameter(paginatedFoundArticles, "searchArticles");
        return new SearchArticlesResponseData(paginatedFoundArticles);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SearchArticlesResponseData) && Intrinsics.areEqual(this.searchArticles, ((SearchArticlesResponseData) obj).searchArticles);
        }
        return true;
    }

    public final PaginatedFoundArticles getSearchArticles() {
        return this.searchArticles;
    }

    @Override
    public final int hashCode() {
        // The hash is the wrapped result's hash.
        return this.searchArticles.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.from("SearchArticlesResponseData(searchArticles=");
        sb.append(this.searchArticles);
        sb.append(')');
        return sb.toString();
    }
}
