/*
 * Converts between a JSON object with one required key, categoriesWithArticles, and
 * CategoriesWithArticlesResponseData. The constructor resolves a list adapter for
 * List<CategoriesWithSubCategories>. fromJson reads the key through that adapter and skips every
 * other key. It throws if the key is absent or null. toJson writes the single key back through the
 * same adapter.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapters;
import com.belretec.messenger.core.ToStringFormatter;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class CategoriesWithArticlesResponseDataJsonAdapter extends JsonAdapter {

    private final JsonAdapter<List<CategoriesWithSubCategories>> categoriesWithArticlesAdapter;

    /**
     * Single-entry name table, so selectName yields 0 for categoriesWithArticles and -1 for
     * anything else.
     */
    private final JsonReader.Options options;

    public CategoriesWithArticlesResponseDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {
            "categoriesWithArticles"
        });
        Intrinsics.checkNotNullExpressionValue(of, "of(\"categoriesWithArticles\")");
        this.options = of;
        // Requested for the parameterized list type, so the element type reaches Moshi.
        this.categoriesWithArticlesAdapter = ParameterizedAdapters.create(moshi, Types.newParameterizedType(List.class, CategoriesWithSubCategories.class), "categoriesWithArticles", "moshi.adapter(Types.newP\u2026\"categoriesWithArticles\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Stays null if the key never appears, which the check after endObject turns into an
        // error.
        List<CategoriesWithSubCategories> categoriesWithArticles = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // With one name in the table, any index other than -1 is 0. The read and its null
                // check happen in the same condition.
                if (selectName == 0 && (categoriesWithArticles = categoriesWithArticlesAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("categoriesWithArticles", "categoriesWithArticles", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"categori\u2026iesWithArticles\", reader)");
                    throw unexpectedNull;
                }
            } else {
                // Other keys and their values are skipped so they do not stop parsing.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Only null triggers the missing-property error, so an empty array still counts as
        // present; {"categoriesWithArticles":[]} yields data with an empty list.
        if (categoriesWithArticles != null) {
            return new CategoriesWithArticlesResponseData(categoriesWithArticles);
        }
        JsonDataException missingProperty = Util.missingProperty("categoriesWithArticles", "categoriesWithArticles", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"categor\u2026iesWithArticles\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        CategoriesWithArticlesResponseData categoriesWithArticlesResponseData = (CategoriesWithArticlesResponseData)obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value throws NullPointerException; nullable output needs this adapter wrapped
        // with nullSafe().
        Objects.requireNonNull(categoriesWithArticlesResponseData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("categoriesWithArticles");
        // The list is written through the same delegate that fromJson reads with.
        categoriesWithArticlesAdapter.toJson(jsonWriter, categoriesWithArticlesResponseData.getCategoriesWithArticles());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return ToStringFormatter.format(new java.lang.StringBuilder(56), "GeneratedJsonAdapter(", "CategoriesWithArticlesResponseData", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
