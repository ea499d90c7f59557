/*
 * Moshi adapter that reads and writes CategoryWithArticlesResponseData as a JSON object with one
 * required key, "category". The nested value goes to an adapter obtained from the Moshi instance
 * once, in the constructor. fromJson reads the object in a single pass, skips unknown keys, and
 * throws JsonDataException if category is an explicit null or is absent. toJson writes that one
 * key back.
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

public final class CategoryWithArticlesResponseDataJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<CategoryWithArticles> categoryAdapter;

    public CategoryWithArticlesResponseDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The options list holds exactly one name, so selectName returns 0 for "category" and -1
        // for every other key.
        JsonReader.Options options = JsonReader.Options.of("category");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"category\")");
        this.options = options;
        this.categoryAdapter = MoshiAdapters.adapter(moshi, CategoryWithArticles.class, "category",
                "moshi.adapter(CategoryWi\u2026, emptySet(), \"category\")");
    }

    @Override
    public final String toString() {
        // Capacity 54 is exactly the 21 characters of "GeneratedJsonAdapter(", plus 32 for the
        // class name, plus the closing parenthesis.
        return AdapterToString.build(new StringBuilder(54), "GeneratedJsonAdapter(", "CategoryWithArticlesResponseData", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        CategoryWithArticles category = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                // An explicit JSON null fails here. If the key appears twice, the later value
                // replaces the earlier one.
                if (index == 0 && (category = this.categoryAdapter.fromJson(reader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("category", "category", reader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"category\", \"category\", reader)");
                    throw exception;
                }
            } else {
                // An unknown key needs both skips: one for the name and one for its whole value,
                // nested objects included, so the reader stays aligned for the next hasNext.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Still null after the loop can only mean the key never appeared, because a null value
        // would already have thrown, so this reports a missing property rather than a null one.
        if (category != null) {
            return new CategoryWithArticlesResponseData(category);
        }
        JsonDataException exception = Util.missingProperty("category", "category", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"category\", \"category\", reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CategoryWithArticlesResponseData categoryWithArticlesResponseData = (CategoryWithArticlesResponseData) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The cast comes first and lets a null value through, and this check then rejects it with
        // a message that points to nullSafe.
        Objects.requireNonNull(categoryWithArticlesResponseData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("category");
        this.categoryAdapter.toJson(writer, categoryWithArticlesResponseData.getCategory());
        writer.endObject();
    }
}
