/*
 * Converts between a JSON object with the keys pageInfo and results and
 * CategoriesWithArticlesItemArticles. The constructor resolves one delegate adapter per field from
 * the Moshi instance, plus a name table. fromJson streams the object's keys, hands each known
 * value to its delegate and skips unknown keys. Only after the closing brace does it check that
 * both fields arrived. toJson writes the two fields back in a fixed order through the same
 * delegates.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterFactory;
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

public final class CategoriesWithArticlesItemArticlesJsonAdapter extends JsonAdapter {

    /**
     * Name table whose indexes drive fromJson: 0 is pageInfo, 1 is results, and selectName returns
     * -1 for any other key.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<PageInfo> pageInfoAdapter;

    private final JsonAdapter<List<CategoriesWithArticlesItemArticlesResults>> resultsAdapter;

    public CategoriesWithArticlesItemArticlesJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {
            "pageInfo", 
            "results"
        });
        Intrinsics.checkNotNullExpressionValue(of, "of(\"pageInfo\", \"results\")");
        this.options = of;
        this.pageInfoAdapter = AdapterFactory.create(moshi, PageInfo.class, "pageInfo", "moshi.adapter(PageInfo::\u2026  emptySet(), \"pageInfo\")");
        // The list adapter is requested for the full parameterized type
        // List<CategoriesWithArticlesItemArticlesResults> rather than the raw List, so the element
        // type reaches Moshi.
        this.resultsAdapter = ParameterizedAdapters.create(moshi, Types.newParameterizedType(List.class, CategoriesWithArticlesItemArticlesResults.class), "results", "moshi.adapter(Types.newP\u2026), emptySet(), \"results\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Both locals start as null to mean "not seen yet"; the checks after endObject rely on
        // that.
        PageInfo pageInfo = null;
        List<CategoriesWithArticlesItemArticlesResults> results = null;
        while (jsonReader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // Reached for any index other than 0. Index 0 (pageInfo) is handled by the else
                // branch below, which applies the same rule against JSON null.
                if (selectName != 0) {
                    // Index 1 reads results inside the condition itself. An explicit JSON null
                    // fails at once as an unexpected null instead of being treated as absent.
                    if (selectName == 1 && (results = resultsAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("results", "results", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"results\", \"results\", reader)");
                        throw unexpectedNull;
                    }
                } else if ((pageInfo = pageInfoAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("pageInfo", "pageInfo", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"pageInfo…      \"pageInfo\", reader)");
                    throw unexpectedNull;
                }
            } else {
                // For an unknown key, both the name and its whole value, nested or not, are
                // consumed so the reader moves on to the next key.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // Must come after the loop and before the checks, so the closing brace is consumed whether
        // or not validation then fails.
        jsonReader.endObject();
        // A key that never appeared leaves its local null, which becomes a missing-property error.
        // pageInfo is checked first, so an object lacking both keys reports pageInfo.
        if (pageInfo == null) {
            JsonDataException missingProperty = Util.missingProperty("pageInfo", "pageInfo", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"pageInfo\", \"pageInfo\", reader)");
            throw missingProperty;
        }
        if (results != null) {
            return new CategoriesWithArticlesItemArticles(pageInfo, results);
        }
        JsonDataException missingProperty = Util.missingProperty("results", "results", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"results\", \"results\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        CategoriesWithArticlesItemArticles categoriesWithArticlesItemArticles = (CategoriesWithArticlesItemArticles)obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value throws NullPointerException; callers that need null output must wrap this
        // adapter with nullSafe().
        Objects.requireNonNull(categoriesWithArticlesItemArticles, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Always emits pageInfo and then results, whatever key order the input had.
        jsonWriter.beginObject();
        jsonWriter.name("pageInfo");
        pageInfoAdapter.toJson(jsonWriter, categoriesWithArticlesItemArticles.getPageInfo());
        jsonWriter.name("results");
        resultsAdapter.toJson(jsonWriter, categoriesWithArticlesItemArticles.getResults());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return ToStringFormatter.format(new java.lang.StringBuilder(56), "GeneratedJsonAdapter(", "CategoriesWithArticlesItemArticles", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
