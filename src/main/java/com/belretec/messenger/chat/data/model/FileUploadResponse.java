/*
 * Carries the list of AttachmentInfo entries returned under the JSON key "files".
 * FileUploadResponseJsonAdapter creates it, and FileUploadService declares it as the upload
 * result. Equality, hash and text form depend only on that list.
 */
package com.belretec.messenger.chat.data.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.chat.domain.entity.AttachmentInfo;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ObjectToStringWithList;
import com.belretec.messenger.core.StringBuilders;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class FileUploadResponse {
    private final List<AttachmentInfo> files;

    public FileUploadResponse(@Json(name = "files") List<AttachmentInfo> files) {
        Intrinsics.checkNotNullParameter(files, "files");
        // The list is stored as given, without a copy, so the response shares it with whoever
        // built it.
        this.files = files;
    }

    public final List<AttachmentInfo> getFiles() {
        return this.files;
    }

    public final FileUploadResponse copy(@Json(name = "files") List<AttachmentInfo> files) {
        Intrinsics.checkNotNullParameter(files, "files");
        return new FileUploadResponse(files);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileUploadResponse)) {
            return false;
        }
        // Lists compare element by element in order, so the same attachments in a different order
        // make two responses unequal.
        if (!Intrinsics.areEqual(this.files, ((FileUploadResponse) obj).files)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.files.hashCode();
    }

    @Override
    public final String toString() {
        return ObjectToStringWithList.format(StringBuilders.create("FileUploadResponse(files="), this.files, ')');
    }
}
