/*
 * Immutable value holding the page counters of a paginated result: total count, current page and
 * total pages. equals, hashCode and toString each use all three fields, so two instances with the
 * same numbers compare equal and hash alike.
 */
package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilders;

@JsonClass(generateAdapter = true)
public final class PageInfo {
    private final int currentPage;
    private final int totalCount;
    private final int totalPages;

    /**
     * Parameters come in the order totalCount, currentPage, totalPages, which differs from the
     * field declaration order. copy and the JSON adapter both follow this parameter order.
     */
    public PageInfo(@Json(name = "totalCount") int totalCount, @Json(name = "currentPage") int currentPage, @Json(name = "totalPages") int totalPages) {
        this.totalCount = totalCount;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }

    /**
     * Every argument must be supplied; copy builds a new instance and leaves this one unchanged.
     */
    public final PageInfo copy(@Json(name = "totalCount") int totalCount, @Json(name = "currentPage") int currentPage, @Json(name = "totalPages") int totalPages) {
        return new PageInfo(totalCount, currentPage, totalPages);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PageInfo) {
                PageInfo pageInfo = (PageInfo) obj;
                return this.totalCount == pageInfo.totalCount && this.currentPage == pageInfo.currentPage && this.totalPages == pageInfo.totalPages;
            }
            return false;
        }
        return true;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    @Override
    public final int hashCode() {
        // For example, totalCount 1, currentPage 2 and totalPages 3 give (1*31 + 2)*31 + 3 = 1026.
        // Large values simply wrap around in int arithmetic.
        return (((this.totalCount * 31) + this.currentPage) * 31) + this.totalPages;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.from("PageInfo(totalCount=");
        sb.append(this.totalCount);
        sb.append(", currentPage=");
        sb.append(this.currentPage);
        sb.append(", totalPages=");
        sb.append(this.totalPages);
        sb.append(')');
        return sb.toString();
    }
}
