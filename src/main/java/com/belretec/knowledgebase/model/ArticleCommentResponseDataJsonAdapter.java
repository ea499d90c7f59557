/*
 * Reads and writes ArticleCommentResponseData as a JSON object with one key, articleComment. Its
 * value is handed to an AsyncResult adapter obtained at construction. fromJson ignores unknown
 * keys, keeps the last articleComment seen, and fails with JsonDataException when the key is null
 * or absent. toJson writes the single key and rejects a null value.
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

public final class ArticleCommentResponseDataJsonAdapter extends JsonAdapter {

    public ArticleCommentResponseDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // With only one name, selectName returns 0 for articleComment and -1 for any other key.
        JsonReader.Options options = JsonReader.Options.of("articleComment");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"articleComment\")");
        this.options = options;

        this.articleCommentAdapter = MoshiAdapters.adapter(moshi, AsyncResult.class, "articleComment", "moshi.adapter(AsyncResul…ySet(), \"articleComment\")");
    }

    private final JsonReader.Options options;

    private final JsonAdapter<AsyncResult> articleCommentAdapter;

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        AsyncResult asyncResult = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                // The assignment sits inside the condition: a non-null result is kept and the loop
                // moves on. A null result throws at once instead of being treated later as
                // missing.
                if (index == 0 && (asyncResult = this.articleCommentAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("articleComment", "articleComment", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"articleC…\"articleComment\", reader)");
                    throw exception;
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Reaching this point without a value means the key never appeared, as in {} or
        // {"other":1}, and that is reported as a missing property.
        if (asyncResult != null) {
            return new ArticleCommentResponseData(asyncResult);
        }
        JsonDataException exception = Util.missingProperty("articleComment", "articleComment", jsonReader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"article…\"articleComment\", reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        ArticleCommentResponseData articleCommentResponseData = (ArticleCommentResponseData) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null object is refused with NullPointerException rather than being written as JSON
        // null.
        if (articleCommentResponseData != null) {
            jsonWriter.beginObject();
            jsonWriter.name("articleComment");
            this.articleCommentAdapter.toJson(jsonWriter, articleCommentResponseData.getArticleComment());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // 48 is 21 + 26 + 1, the lengths of "GeneratedJsonAdapter(", "ArticleCommentResponseData"
        // and ")".
        return StringBuilderHelper.build(new StringBuilder(48), "GeneratedJsonAdapter(", "ArticleCommentResponseData", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
