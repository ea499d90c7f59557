/*
 * Immutable pairing of one page of article search results with its PageInfo. The constructor and
 * copy reject a null pageInfo or results list, so the getters never return null, and equals and
 * hashCode combine both fields.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ListToStringFormatter;
import com.belretec.messenger.core.StringBuilders;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class PaginatedFoundArticles {
    private final PageInfo pageInfo;
    private final List<SuggestedArticle> results;

    /**
     * The list is stored as given, without a copy, so changes made to it through another reference
     * show up here.
     */
    public PaginatedFoundArticles(@Json(name = "pageInfo") PageInfo pageInfo, @Json(name = "results") List<SuggestedArticle> results) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        Intrinsics.checkNotNullParameter(results, "results");
        this.pageInfo = pageInfo;
        this.results = results;
    }

    public final PaginatedFoundArticles copy(@Json(name = "pageInfo") PageInfo pageInfo, @Json(name = "results") List<SuggestedArticle> results) {
        Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
        Intrinsics.checkNotNullParameter(results, "results");
        return new PaginatedFoundArticles(pageInfo, results);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PaginatedFoundArticles) {
                PaginatedFoundArticles paginatedFoundArticles = (PaginatedFoundArticles) obj;
                // areEqual compares with equals, so lists holding equal elements in the same order
                // match.
                return Intrinsics.areEqual(this.pageInfo, paginatedFoundArticles.pageInfo) && Intrinsics.areEqual(this.results, paginatedFoundArticles.results);
            }
            return false;
        }
        return true;
    }

    public final PageInfo getPageInfo() {
        return this.pageInfo;
    }

    public final List<SuggestedArticle> getResults() {
        return this.results;
    }

    @Override
    public final int hashCode() {
        // For example, a pageInfo hash of 1026 and a results hash of 1 give 1026*31 + 1 = 31807.
        return this.results.hashCode() + (this.pageInfo.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.from("PaginatedFoundArticles(pageInfo=");
        sb.append(this.pageInfo);
        sb.append(", results=");
        return ListToStringFormatter.format(sb, this.results, ')');
    }
}
