/*
 * Reads and writes the JSON object for PaginatedFoundArticles, whose two properties, pageInfo and
 * results, are both required and non-null. Each property goes to a delegate: pageInfo to the
 * adapter Moshi supplies for PageInfo, and results to an adapter for the parameterized type
 * List<SuggestedArticle>, so elements are decoded by whatever adapter Moshi holds for
 * SuggestedArticle. fromJson gathers values while reading and validates them only after the object
 * closes.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterToStringFormatter;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.TypedJsonAdapters;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class PaginatedFoundArticlesJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter<PageInfo> pageInfoAdapter;
    /**
     * Typed with the element type, so the delegate decodes a list of SuggestedArticle.
     */
    private final JsonAdapter<List<SuggestedArticle>> resultsAdapter;

    public PaginatedFoundArticlesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("pageInfo", "results");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"pageInfo\", \"results\")");
        this.options = options;
        this.pageInfoAdapter = JsonAdapters.adapter(moshi, PageInfo.class, "pageInfo", "moshi.adapter(PageInfo::…  emptySet(), \"pageInfo\")");
        // Types.newParameterizedType builds the run-time List<SuggestedArticle> type; passing
        // plain List.class would lose the element type.
        this.resultsAdapter = TypedJsonAdapters.adapter(moshi, Types.newParameterizedType(List.class, SuggestedArticle.class), "results",
                "moshi.adapter(Types.newP…   emptySet(), \"results\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Both stay null until read. A null read throws at once, so a null after the loop means
        // the name was absent.
        List<SuggestedArticle> list = null;
        PageInfo pageInfo = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // The delegate reads the whole nested object, which moves the reader past it.
                    pageInfo = this.pageInfoAdapter.fromJson(jsonReader);
                    if (pageInfo == null) {
                        JsonDataException exception = Util.unexpectedNull("pageInfo", "pageInfo", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"pageInfo…      \"pageInfo\", reader)");
                        throw exception;
                    }
                } else if (index == 1) {
                    // Only null is checked here, so an empty JSON array is accepted.
                    list = this.resultsAdapter.fromJson(jsonReader);
                    if (list == null) {
                        JsonDataException exception = Util.unexpectedNull("results", "results", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"results\", \"results\", reader)");
                        throw exception;
                    }
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // pageInfo is checked first, so when both names are missing the error names pageInfo.
        if (pageInfo == null) {
            JsonDataException exception = Util.missingProperty("pageInfo", "pageInfo", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pageInfo\", \"pageInfo\", reader)");
            throw exception;
        } else if (list != null) {
            return new PaginatedFoundArticles(pageInfo, list);
        } else {
            JsonDataException exception = Util.missingProperty("results", "results", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"results\", \"results\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        PaginatedFoundArticles paginatedFoundArticles = (PaginatedFoundArticles) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails before any output is written; wrap the adapter with nullSafe() for
        // nullable values.
        Objects.requireNonNull(paginatedFoundArticles, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("pageInfo");
        // Written in the order pageInfo, then results, each through the delegate used for reading.
        this.pageInfoAdapter.toJson(jsonWriter, paginatedFoundArticles.getPageInfo());
        jsonWriter.name("results");
        this.resultsAdapter.toJson(jsonWriter, paginatedFoundArticles.getResults());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return AdapterToStringFormatter.format(new StringBuilder(44), "GeneratedJsonAdapter(", "PaginatedFoundArticles", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
