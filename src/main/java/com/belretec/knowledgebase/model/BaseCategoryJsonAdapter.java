/*
 * Converts between BaseCategory and a JSON object with two required string keys, id and title.
 * fromJson scans keys through a two-entry option table and ignores unknown keys. It rejects an
 * explicit null at once and a missing key after the object closes, then calls the constructor.
 * toJson writes id, then title. The option table and the one String adapter are set in the
 * constructor and not changed after.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.AdapterToStringFormatter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.belretec.messenger.core.JsonErrors;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

public final class BaseCategoryJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    /**
     * Shared by both keys.
     */
    private final JsonAdapter<String> stringAdapter;

    public BaseCategoryJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is id and 1 is title, matching the branches in fromJson.
        JsonReader.Options options = JsonReader.Options.of("id", "title");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"title\")");
        this.options = options;
        JsonAdapter<String> adapter = AdapterLookup.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        this.stringAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        String title = null;
        while (reader.hasNext()) {
            int f0 = reader.selectName(this.options);
            if (f0 == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (f0 == 0) {
                id = this.stringAdapter.fromJson(reader);
                // An explicit null fails here with unexpectedNull, while an absent key fails after
                // the loop with missingProperty; a repeated key overwrites the earlier value.
                if (id == null) {
                    JsonDataException z = JsonErrors.unexpectedNull("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"id\", \"id\", reader)");
                    throw z;
                }
            } else if (f0 == 1) {
                title = this.stringAdapter.fromJson(reader);
                if (title == null) {
                    JsonDataException z = JsonErrors.unexpectedNull("title", "title", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
                    throw z;
                }
            } else {
                // With this table selectName yields only -1, 0 or 1, so this branch does nothing.
                continue;
            }
        }
        reader.endObject();
        // id is checked first, so when both keys are missing the error names id.
        if (id == null) {
            JsonDataException z = JsonErrors.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"id\", \"id\", reader)");
            throw z;
        } else if (title != null) {
            return new BaseCategory(id, title);
        } else {
            JsonDataException z = JsonErrors.missingProperty("title", "title", reader);
            Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"title\", \"title\", reader)");
            throw z;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes the cast and then fails requireNonNull with a NullPointerException.
        BaseCategory baseCategory = (BaseCategory) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(baseCategory,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, baseCategory.getId());
        writer.name("title");
        this.stringAdapter.toJson(writer, baseCategory.getTitle());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 34 is 21 for GeneratedJsonAdapter(, 12 for BaseCategory and 1 for the closing
        // parenthesis.
        return AdapterToStringFormatter.format(new StringBuilder(34), "GeneratedJsonAdapter(", "BaseCategory", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
