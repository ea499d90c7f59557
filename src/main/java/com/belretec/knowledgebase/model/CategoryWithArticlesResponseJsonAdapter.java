/*
 * Moshi adapter for the outer CategoryWithArticlesResponse envelope, a JSON object whose one
 * required key "data" is handed to the CategoryWithArticlesResponseData adapter that Moshi
 * supplies at construction. fromJson skips unknown keys and throws JsonDataException for a null or
 * missing "data". toJson writes the single "data" key.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterToString;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.MoshiAdapters;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.Objects;

public final class CategoryWithArticlesResponseJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<CategoryWithArticlesResponseData> dataAdapter;

    public CategoryWithArticlesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // With one option, selectName gives index 0 only for "data" and -1 for anything else,
        // which is then skipped.
        JsonReader.Options options = JsonReader.Options.of("data");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
        this.options = options;
        this.dataAdapter = MoshiAdapters.adapter(moshi, CategoryWithArticlesResponseData.class, "data",
                "moshi.adapter(CategoryWi\u2026java, emptySet(), \"data\")");
    }

    @Override
    public final String toString() {
        // The capacity is 21 characters of prefix, plus 28 for "CategoryWithArticlesResponse",
        // plus one for ')', which makes 50.
        return AdapterToString.build(new StringBuilder(50), "GeneratedJsonAdapter(", "CategoryWithArticlesResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        CategoryWithArticlesResponseData categoryWithArticlesResponseData = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // The errors name the property "data_" but the JSON key "data", so a message shows
                // both spellings. An explicit null stops parsing here, before the rest of the
                // object is read.
                if (index == 0 && (categoryWithArticlesResponseData = this.dataAdapter.fromJson(reader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("data_", "data", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"data_\", \"data\", reader)");
                    throw exception;
                }
            } else {
                // Skipping the name and then the value keeps the reader positioned for the next
                // key when the server adds fields this model does not know.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The only way to reach here with null is an absent key, since a null value has already
        // thrown above.
        if (categoryWithArticlesResponseData != null) {
            return new CategoryWithArticlesResponse(categoryWithArticlesResponseData);
        }
        JsonDataException exception = Util.missingProperty("data_", "data", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"data_\", \"data\", reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CategoryWithArticlesResponse categoryWithArticlesResponse = (CategoryWithArticlesResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused with a message that suggests wrapping the adapter in nullSafe.
        Objects.requireNonNull(categoryWithArticlesResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, categoryWithArticlesResponse.getData());
        writer.endObject();
    }
}
