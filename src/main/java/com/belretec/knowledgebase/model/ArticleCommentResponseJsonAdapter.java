/*
 * Reads and writes ArticleCommentResponse, mapping its only key, data, to a nested
 * ArticleCommentResponseData. The nested value is decoded and encoded by the adapter Moshi
 * supplies for that class. Decoding skips unknown keys and lets a later data key replace an
 * earlier one. It ends in JsonDataException if data is null or never seen.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.StringBuilderHelper;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;

public final class ArticleCommentResponseJsonAdapter extends JsonAdapter {

    public ArticleCommentResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("data");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
        this.options = options;

        // The nested adapter is fetched once and kept in a field, so every parse of a response
        // passes its data object through whatever Moshi provides for ArticleCommentResponseData.
        this.dataAdapter = MoshiAdapters.adapter(moshi, ArticleCommentResponseData.class, "data", "moshi.adapter(ArticleCom…java, emptySet(), \"data\")");
    }

    private final JsonReader.Options options;

    private final JsonAdapter<ArticleCommentResponseData> dataAdapter;

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        ArticleCommentResponseData articleCommentResponseData = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                // A null from the nested adapter, as for "data": null, fails here. The error names
                // the property data_ and the JSON key data.
                if (index == 0 && (articleCommentResponseData = this.dataAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("data_", "data", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"data_\", \"data\", reader)");
                    throw exception;
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Example: {"data":{...}} yields a response once the nested object decodes, while {} falls
        // through to missingProperty.
        if (articleCommentResponseData != null) {
            return new ArticleCommentResponse(articleCommentResponseData);
        }
        JsonDataException exception = Util.missingProperty("data_", "data", jsonReader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"data_\", \"data\", reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        ArticleCommentResponse articleCommentResponse = (ArticleCommentResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null values are refused with NullPointerException rather than written as JSON null.
        if (articleCommentResponse != null) {
            jsonWriter.beginObject();
            jsonWriter.name("data");
            this.dataAdapter.toJson(jsonWriter, articleCommentResponse.getData());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 44 is 21 + 22 + 1: the prefix, the type name and the closing parenthesis.
        return StringBuilderHelper.build(new StringBuilder(44), "GeneratedJsonAdapter(", "ArticleCommentResponse", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
