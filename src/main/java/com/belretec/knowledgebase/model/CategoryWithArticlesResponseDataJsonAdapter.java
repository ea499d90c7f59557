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
 * Reads and writes CategoryWithArticlesResponseData as an object with a single required category
 * key.
 */
public final class CategoryWithArticlesResponseDataJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<CategoryWithArticles> categoryAdapter;

    public CategoryWithArticlesResponseDataJsonAdapter(Moshi moshi) {
        fx1.f(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("category");
        fx1.e(options, "of(\"category\")");
        this.options = options;
        this.categoryAdapter = r65.a(moshi, CategoryWithArticles.class, "category",
                "moshi.adapter(CategoryWi\u2026, emptySet(), \"category\")");
    }

    @Override
    public final String toString() {
        // Capacity 54 is the exact output length: 21 for the prefix, 32 for the class name and 1
        // for the closing parenthesis.
        return d75.a(new StringBuilder(54), "GeneratedJsonAdapter(", "CategoryWithArticlesResponseData", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        fx1.f(reader, "reader");
        reader.beginObject();
        CategoryWithArticles category = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // A category key with a null value fails here at once. If the key repeats, the
                // later value overwrites the earlier one.
                if (index == 0 && (category = this.categoryAdapter.fromJson(reader)) == null) {
                    JsonDataException exception = us4.x("category", "category", reader);
                    fx1.e(exception, "unexpectedNull(\"category\", \"category\", reader)");
                    throw exception;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Reaching the end without a category key fails rather than building an instance with a
        // null field.
        if (category != null) {
            return new CategoryWithArticlesResponseData(category);
        }
        JsonDataException exception = us4.o("category", "category", reader);
        fx1.e(exception, "missingProperty(\"category\", \"category\", reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CategoryWithArticlesResponseData categoryWithArticlesResponseData = (CategoryWithArticlesResponseData) value;
        fx1.f(writer, "writer");
        Objects.requireNonNull(categoryWithArticlesResponseData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("category");
        this.categoryAdapter.toJson(writer, categoryWithArticlesResponseData.getCategory());
        writer.endObject();
    }
}
