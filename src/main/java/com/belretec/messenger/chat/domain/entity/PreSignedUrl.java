/*
 * Holds a URL, a name, an originalName and a map of string fields, read from the JSON keys "url",
 * "name", "fields" and "originalName". All four values must be non-null at construction and in
 * copy, and PreSignedUrlJsonAdapter rejects JSON where any is missing or null. equals, hashCode
 * and toString each use all four fields in the same order: url, name, fields, originalName.
 */
package com.belretec.messenger.chat.domain.entity;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Hashing;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.ToStringFormatter;

import java.util.Map;

@JsonClass(generateAdapter = true)
public final class PreSignedUrl {
    /**
     * The map is stored as passed. A caller that later changes it also changes what getFields,
     * equals and hashCode see.
     */
    private final Map<String, String> fields;
    private final String name;
    private final String originalName;
    private final String url;

    /**
     * The parameter order is url, name, fields, originalName, matching the adapter's option order
     * rather than the order in which the fields are declared.
     */
    public PreSignedUrl(@Json(name = "url") String url, @Json(name = "name") String name, @Json(name = "fields") Map<String, String> fields, @Json(name = "originalName") String originalName) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fields, "fields");
        Intrinsics.checkNotNullParameter(originalName, "originalName");
        this.url = url;
        this.name = name;
        this.fields = fields;
        this.originalName = originalName;
    }

    public final Map<String, String> getFields() {
        return this.fields;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOriginalName() {
        return this.originalName;
    }

    public final String getUrl() {
        return this.url;
    }

    public final PreSignedUrl copy(@Json(name = "url") String url, @Json(name = "name") String name, @Json(name = "fields") Map<String, String> fields, @Json(name = "originalName") String originalName) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fields, "fields");
        Intrinsics.checkNotNullParameter(originalName, "originalName");
        return new PreSignedUrl(url, name, fields, originalName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreSignedUrl)) {
            return false;
        }
        PreSignedUrl preSignedUrl = (PreSignedUrl) obj;
        if (!Intrinsics.areEqual(this.url, preSignedUrl.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, preSignedUrl.name)) {
            return false;
        }
        // Map equality compares entries regardless of order, so two maps holding the same
        // key-value pairs are equal even if they were filled in a different order.
        if (!Intrinsics.areEqual(this.fields, preSignedUrl.fields)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalName, preSignedUrl.originalName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // url's hash times 31 goes into Hashing.combine together with name. The fields hash is
        // added to that result, the sum is multiplied by 31, and originalName's hash is added
        // last, so every field equals compares contributes.
        return this.originalName.hashCode() + ((this.fields.hashCode() + Hashing.combine(this.name, this.url.hashCode() * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.create("PreSignedUrl(url=");
        builder.append(this.url);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", fields=");
        // The map is appended through StringBuilder.append, which uses the map's own toString.
        builder.append(this.fields);
        builder.append(", originalName=");
        return ToStringFormatter.format(builder, this.originalName, ')');
    }
}
