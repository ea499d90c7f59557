package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.d75;
import com.belretec.messenger.core.fx1;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.r65;
import com.belretec.messenger.core.us4;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.Objects;

/**
 * Reads and writes CategoryWithArticlesResponse as an object with a single required data key; the
 * nested value goes through dataAdapter.
 */
public final class CategoryWithArticlesResponseJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<CategoryWithArticlesResponseData> dataAdapter;

    public CategoryWithArticlesResponseJsonAdapter(Moshi moshi) {
        fx1.f(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("data");
        fx1.e(options, "of(\"data\")");
        this.options = options;
        this.dataAdapter = r65.a(moshi, CategoryWithArticlesResponseData.class, "data",
                "moshi.adapter(CategoryWi\u2026java, emptySet(), \"data\")");
    }

    @Override
    public final String toString() {
        // Capacity 50 matches the output exactly: 21 for the prefix, 28 for the class name and 1
        // for the closing parenthesis.
        return d75.a(new StringBuilder(50), "GeneratedJsonAdapter(", "CategoryWithArticlesResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        fx1.f(reader, "reader");
        reader.beginObject();
        CategoryWithArticlesResponseData categoryWithArticlesResponseData = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // An explicit null for data fails at once. If the key repeats, the last value
                // wins.
                if (index == 0 && (categoryWithArticlesResponseData = this.dataAdapter.fromJson(reader)) == null) {
                    JsonDataException exception = us4.x("data_", "data", reader);
                    fx1.e(exception, "unexpectedNull(\"data_\", \"data\", reader)");
                    throw exception;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absent data is only detected after the object ends, so an empty object {} fails here.
        if (categoryWithArticlesResponseData != null) {
            return new CategoryWithArticlesResponse(categoryWithArticlesResponseData);
        }
        JsonDataException exception = us4.o("data_", "data", reader);
        fx1.e(exception, "missingProperty(\"data_\", \"data\", reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CategoryWithArticlesResponse categoryWithArticlesResponse = (CategoryWithArticlesResponse) value;
        fx1.f(writer, "writer");
        Objects.requireNonNull(categoryWithArticlesResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, categoryWithArticlesResponse.getData());
        writer.endObject();
    }
}
