/*
 * Converts between a JSON object with one required member, "searchArticles", and
 * SearchArticlesResponseData. The member's value is handed to an adapter for
 * PaginatedFoundArticles, which is taken from the Moshi instance once in the constructor and only
 * read afterwards. fromJson skips every other name and builds the result from the last
 * "searchArticles" value it read. toJson writes that single member back.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.ToStringHelper;

import java.io.IOException;

public final class SearchArticlesResponseDataJsonAdapter extends JsonAdapter {
    /**
     * Pre-encoded name table: selectName gives 0 for "searchArticles" and -1 for any other name.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<PaginatedFoundArticles> searchArticlesAdapter;

    public SearchArticlesResponseDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("searchArticles");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"searchArticles\")");
        this.options = of;
        JsonAdapter<PaginatedFoundArticles> adapter = MoshiAdapters.adapter(moshi, PaginatedFoundArticles.class, "searchArticles", "moshi.adapter(PaginatedF…ySet(), \"searchArticles\")");
        this.searchArticlesAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        PaginatedFoundArticles paginatedFoundArticles = null;
        while (jsonReader.hasNext()) {
            // The table holds one name, so the result is either 0 or -1. A repeated key is read
            // again, and the later value replaces the earlier one.
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0 && (paginatedFoundArticles = this.searchArticlesAdapter.fromJson(jsonReader)) == null) {
                JsonDataException unexpectedNull = JsonUtils.unexpectedNull("searchArticles", "searchArticles", jsonReader);
                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"searchAr…\"searchArticles\", reader)");
                throw unexpectedNull;
            }
        }
        jsonReader.endObject();
        // A null here can only mean the key never appeared, because a null value already threw
        // above. An empty object {} therefore ends in missingProperty.
        if (paginatedFoundArticles != null) {
            return new SearchArticlesResponseData(paginatedFoundArticles);
        }
        JsonDataException missingProperty = JsonUtils.missingProperty("searchArticles", "searchArticles", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"searchA…\"searchArticles\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // The cast runs before the writer check, so a value of another type fails with
        // ClassCastException even when the writer is null.
        SearchArticlesResponseData searchArticlesResponseData = (SearchArticlesResponseData) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (searchArticlesResponseData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("searchArticles");
            this.searchArticlesAdapter.toJson(jsonWriter, searchArticlesResponseData.getSearchArticles());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // The capacity is the combined length of the pieces passed: 21 for the prefix, 26 for the
        // type name and 1 for the parenthesis, giving 48.
        return ToStringHelper.build(new StringBuilder(48), "GeneratedJsonAdapter(", "SearchArticlesResponseData", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
