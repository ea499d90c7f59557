/*
 * Maps a JSON object with "url", "name", "fields" and "originalName" to a PreSignedUrl and back.
 * The constructor takes two adapters from the given Moshi: one String adapter, shared by the three
 * text values, and one string-to-string map adapter. fromJson assigns each recognized key through
 * the adapter its option index selects. After the object closes, it builds the result only when
 * all four keys were found. toJson emits the keys in the same order as the option table.
 */
package com.belretec.messenger.chat.domain.entity;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.BuilderStrings;
import com.belretec.messenger.core.ClassAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.TypeAdapters;

import java.util.Map;
import java.util.Objects;

public final class PreSignedUrlJsonAdapter extends JsonAdapter {
    private final JsonAdapter<Map<String, String>> fieldsAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public PreSignedUrlJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name here is what fromJson branches on: 0 url, 1 name, 2 fields, 3
        // originalName. Reordering this list without changing the branches would put values in the
        // wrong locals.
        JsonReader.Options of = JsonReader.Options.of("url", "name", "fields", "originalName");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"url\", \"name\", \"fields\",\n      \"originalName\")");
        this.options = of;
        JsonAdapter<String> stringAdapter = ClassAdapters.forClass(moshi, String.class, "url", "moshi.adapter(String::cl… emptySet(),\n      \"url\")");
        this.stringAdapter = stringAdapter;
        // Built for Map<String, String>, so "fields" must be a JSON object whose values read as
        // strings.
        JsonAdapter<Map<String, String>> fieldsAdapter = TypeAdapters.forType(moshi, Types.newParameterizedType(Map.class, String.class, String.class), "fields", "moshi.adapter(Types.newP…a), emptySet(), \"fields\")");
        this.fieldsAdapter = fieldsAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String url = null;
        String name = null;
        // These four locals start null and are only set from non-null adapter results. After the
        // loop, null therefore means the key never appeared.
        Map<String, String> map = null;
        String originalName = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // Each else-if arm runs for the index that its if has just ruled out. The arm
                // after the index != 0 block handles url, the one after index != 1 handles name,
                // and the one after index != 2 handles fields.
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // A literal null for any of the four keys throws at once, even if the
                            // same key held a valid value earlier in the object.
                            if (index == 3 && (originalName = this.stringAdapter.fromJson(reader)) == null) {
                                JsonDataException unexpectedNull = Util.unexpectedNull("originalName", "originalName", reader);
                                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"original…, \"originalName\", reader)");
                                throw unexpectedNull;
                            }
                        } else if ((map = this.fieldsAdapter.fromJson(reader)) == null) {
                            JsonDataException unexpectedNull = Util.unexpectedNull("fields", "fields", reader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"fields\", \"fields\", reader)");
                            throw unexpectedNull;
                        }
                    } else if ((name = this.stringAdapter.fromJson(reader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("name", "name", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        throw unexpectedNull;
                    }
                } else if ((url = this.stringAdapter.fromJson(reader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("url", "url", reader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"url\", \"url\", reader)");
                    throw unexpectedNull;
                }
            } else {
                // Unknown name: skip it along with its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // When several keys are absent, only the first in the order url, name, fields,
        // originalName is reported. For {"name":"n"}, the error names url.
        if (url == null) {
            JsonDataException missingProperty = Util.missingProperty("url", "url", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"url\", \"url\", reader)");
            throw missingProperty;
        } else if (name == null) {
            JsonDataException missingProperty = Util.missingProperty("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"name\", \"name\", reader)");
            throw missingProperty;
        } else if (map == null) {
            JsonDataException missingProperty = Util.missingProperty("fields", "fields", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"fields\", \"fields\", reader)");
            throw missingProperty;
        } else if (originalName != null) {
            return new PreSignedUrl(url, name, map, originalName);
        } else {
            JsonDataException missingProperty = Util.missingProperty("originalName", "originalName", reader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"origina…ame\",\n            reader)");
            throw missingProperty;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        PreSignedUrl preSignedUrl = (PreSignedUrl) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value passes the cast above and is stopped here with the message shown.
        Objects.requireNonNull(preSignedUrl, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("url");
        this.stringAdapter.toJson(writer, preSignedUrl.getUrl());
        writer.name("name");
        this.stringAdapter.toJson(writer, preSignedUrl.getName());
        writer.name("fields");
        // The map goes out as a nested JSON object through the same adapter that reads it.
        this.fieldsAdapter.toJson(writer, preSignedUrl.getFields());
        writer.name("originalName");
        this.stringAdapter.toJson(writer, preSignedUrl.getOriginalName());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return BuilderStrings.join(new StringBuilder(34), "GeneratedJsonAdapter(", "PreSignedUrl", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
