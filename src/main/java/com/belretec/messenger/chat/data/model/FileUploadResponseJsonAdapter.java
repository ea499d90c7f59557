/*
 * Reads and writes FileUploadResponse as a JSON object whose single required member "files" is an
 * array of attachments. One list adapter, obtained from Moshi in the constructor, handles the
 * array in both directions. fromJson matches each key against a one-entry option table and
 * discards the rest. A missing or null "files" ends parsing with JsonDataException.
 */
package com.belretec.messenger.chat.data.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.chat.domain.entity.AttachmentInfo;
import com.belretec.messenger.core.BuilderStrings;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.TypeAdapters;

import java.util.List;
import java.util.Objects;

public final class FileUploadResponseJsonAdapter extends JsonAdapter {
    /**
     * Typed as a list of AttachmentInfo, so reading each element relies on the AttachmentInfo
     * adapter available to the same Moshi instance.
     */
    private final JsonAdapter<List<AttachmentInfo>> filesAdapter;
    private final JsonReader.Options options;

    public FileUploadResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("files");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"files\")");
        this.options = of;
        JsonAdapter<List<AttachmentInfo>> adapter = TypeAdapters.forType(moshi, Types.newParameterizedType(List.class, AttachmentInfo.class), "files", "moshi.adapter(Types.newP…     emptySet(), \"files\")");
        this.filesAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null means "files" has not been seen yet; the check after endObject relies on that.
        List<AttachmentInfo> list = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // A null from the list adapter means the JSON value was literally null, and that
                // throws at once with the property and JSON names. A later duplicate "files" key
                // simply replaces an earlier list.
                if (index == 0 && (list = this.filesAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("files", "files", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"files\", \"files\", reader)");
                    throw unexpectedNull;
                }
            } else {
                // Unknown name: skip it along with its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Reached for any array, even an empty one, so "files":[] is accepted and yields no
        // attachments.
        if (list != null) {
            return new FileUploadResponse(list);
        }
        JsonDataException missingProperty = Util.missingProperty("files", "files", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"files\", \"files\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        FileUploadResponse fileUploadResponse = (FileUploadResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(fileUploadResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("files");
        this.filesAdapter.toJson(writer, fileUploadResponse.getFiles());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return BuilderStrings.join(new StringBuilder(40), "GeneratedJsonAdapter(", "FileUploadResponse", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
