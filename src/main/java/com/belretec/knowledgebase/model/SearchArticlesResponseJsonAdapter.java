/*
 * Reads and writes SearchArticlesResponse as a JSON object whose only required member is "data".
 * The member's value is delegated to an adapter for SearchArticlesResponseData. That adapter is
 * resolved once from Moshi in the constructor, and the read and write paths both reuse it.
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

public final class SearchArticlesResponseJsonAdapter extends JsonAdapter {
    /**
     * Name table with a single entry: selectName yields 0 for "data" and -1 otherwise.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<SearchArticlesResponseData> dataAdapter;

    public SearchArticlesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("data");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"data\")");
        this.options = of;
        JsonAdapter<SearchArticlesResponseData> adapter = MoshiAdapters.adapter(moshi, SearchArticlesResponseData.class, "data", "moshi.adapter(SearchArti…java, emptySet(), \"data\")");
        this.dataAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        SearchArticlesResponseData searchArticlesResponseData = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Unknown members are skipped as a name and value pair, so extra server fields do not
            // break parsing.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0 && (searchArticlesResponseData = this.dataAdapter.fromJson(jsonReader)) == null) {
                // The error reports "data_" as the property and "data" as the JSON name, so
                // messages name the field differently from the wire key.
                JsonDataException unexpectedNull = JsonUtils.unexpectedNull("data_", "data", jsonReader);
                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"data_\", \"data\", reader)");
                throw unexpectedNull;
            }
        }
        jsonReader.endObject();
        // Only an absent "data" key reaches the error below, because a present null already threw.
        if (searchArticlesResponseData != null) {
            return new SearchArticlesResponse(searchArticlesResponseData);
        }
        JsonDataException missingProperty = JsonUtils.missingProperty("data_", "data", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"data_\", \"data\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        SearchArticlesResponse searchArticlesResponse = (SearchArticlesResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is refused rather than written as JSON null. Nullable use needs the
        // wrapping named in the message.
        if (searchArticlesResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.dataAdapter.toJson(jsonWriter, searchArticlesResponse.getData());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 44 is the sum of 21 for the prefix, 22 for the type name and 1 for the closing
        // parenthesis.
        return ToStringHelper.build(new StringBuilder(44), "GeneratedJsonAdapter(", "SearchArticlesResponse", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
