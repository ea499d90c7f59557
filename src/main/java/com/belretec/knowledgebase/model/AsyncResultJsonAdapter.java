/*
 * Moshi adapter that writes an AsyncResult as a one-property JSON object and reads it back,
 * requiring a non-null status string. Reading skips unknown properties, lets a later duplicate
 * status overwrite an earlier one, and builds the object only after the closing brace is consumed.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.ClassAdapters;
import com.belretec.messenger.core.StringAppender;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.Objects;

public final class AsyncResultJsonAdapter extends JsonAdapter {
    /**
     * Holds the single name; selectName returns 0 for status and -1 for anything else.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public AsyncResultJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options statusOptions = JsonReader.Options.of("status");
        Intrinsics.checkNotNullExpressionValue(statusOptions, "of(\"status\")");
        this.options = statusOptions;
        this.stringAdapter = ClassAdapters.adapter(moshi, String.class, "status", "moshi.adapter(String::cl\u2026ptySet(),\n      \"status\")");
    }

    /**
     * A null value fails with the given message instead of being written as JSON null; the status
     * goes out through the String adapter.
     */
    public void toJson(JsonWriter writer, Object value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull((AsyncResult) value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("status");
        this.stringAdapter.toJson(writer, ((AsyncResult) value).getStatus());
        writer.endObject();
    }

    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String status = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // Index 0 reads status; a JSON null there fails at once with unexpectedNull rather
                // than later as a missing property.
                if (index == 0 && (status = (String) this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("status", "status", reader);
                }
            } else {
                // Unknown property: skip its name and value
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // An absent status is reported only here, after the whole object has been consumed.
        if (status != null) {
            return new AsyncResult(status);
        }
        throw Util.missingProperty("status", "status", reader);
    }

    public String toString() {
        return StringAppender.build(new StringBuilder(33), "GeneratedJsonAdapter(", "AsyncResult", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
