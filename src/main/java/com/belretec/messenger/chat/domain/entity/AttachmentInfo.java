/*
 * Describes one uploaded file: its name, URL, checksum string and size, mapped from the JSON keys
 * "name", "url", "sha256Checksum" and "size". The three strings must be non-null, while size is a
 * primitive and so is always present. AttachmentInfoJsonAdapter enforces the same requirements
 * when parsing. equals, hashCode and toString all read the same four fields.
 */
package com.belretec.messenger.chat.domain.entity;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.ArgumentChecks;
import com.belretec.messenger.core.Hashing;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilders;

@JsonClass(generateAdapter = true)
public final class AttachmentInfo {
    private final String checksum;
    private final String fileName;
    private final long size;
    private final String url;

    /**
     * The Java names differ from the JSON keys: fileName maps to "name" and checksum to
     * "sha256Checksum". Getters and JSON keys therefore do not line up by name.
     */
    public AttachmentInfo(@Json(name = "name") String fileName, @Json(name = "url") String url, @Json(name = "sha256Checksum") String checksum, @Json(name = "size") long size) {
        ArgumentChecks.requireAllNonNull(fileName, "fileName", url, "url", checksum, "checksum");
        this.fileName = fileName;
        this.url = url;
        this.checksum = checksum;
        this.size = size;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }

    public final AttachmentInfo copy(@Json(name = "name") String fileName, @Json(name = "url") String url, @Json(name = "sha256Checksum") String checksum, @Json(name = "size") long size) {
        // copy checks the three strings before building a new instance; the receiver itself is
        // left unchanged.
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        return new AttachmentInfo(fileName, url, checksum, size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AttachmentInfo)) {
            return false;
        }
        AttachmentInfo attachmentInfo = (AttachmentInfo) obj;
        if (!Intrinsics.areEqual(this.fileName, attachmentInfo.fileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, attachmentInfo.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checksum, attachmentInfo.checksum)) {
            return false;
        }
        // The strings are compared first and size last, and all four must match. For example, two
        // entries that differ only in size, 1024 versus 2048, are unequal.
        if (this.size == attachmentInfo.size) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash draws only on the four fields equals compares. For the size part, Long.hashCode
        // folds the high 32 bits into the low ones, so size 1024 contributes 1024.
        return Long.hashCode(this.size) + Hashing.combine(this.checksum, Hashing.combine(this.url, this.fileName.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilders.create("AttachmentInfo(fileName=");
        builder.append(this.fileName);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", checksum=");
        builder.append(this.checksum);
        builder.append(", size=");
        builder.append(this.size);
        builder.append(')');
        return builder.toString();
    }
}
