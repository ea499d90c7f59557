/*
 * Holds a single non-null url string, with value equality and a string form.
 * BulletinBoardUrlDtoJsonAdapter reads it from and writes it to the JSON key "url".
 */
package com.belretec.messenger.frontpage.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ObjectToString;
import com.belretec.messenger.core.StringBuilderFactory;

@JsonClass(generateAdapter = true)
public final class BulletinBoardUrlDto {
    private final String url;

    public BulletinBoardUrlDto(@Json(name = "url") String url) {
        // Throws before assignment, so url is never null.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Builds a new instance from the argument alone, with the same null check.
     */
    public final BulletinBoardUrlDto copy(@Json(name = "url") String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return new BulletinBoardUrlDto(url);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BulletinBoardUrlDto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, ((BulletinBoardUrlDto) obj).url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same hash as the url string, so equal urls hash alike.
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectToString.appendValue(StringBuilderFactory.create("BulletinBoardUrlDto(url="), this.url, ')');
    }
}
