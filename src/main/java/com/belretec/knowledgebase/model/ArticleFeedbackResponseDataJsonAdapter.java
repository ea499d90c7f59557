/*
 * Reads and writes ArticleFeedbackResponseData as a JSON object with one recognised key,
 * articleFeedback, which holds an AsyncResult. The constructor prepares the key table and obtains
 * the AsyncResult adapter from the given Moshi. fromJson and toJson hand the nested value to that
 * adapter. Reading skips unknown keys and fails with a JsonDataException if articleFeedback is
 * null or absent. Writing emits exactly that one key.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.Objects;

public final class ArticleFeedbackResponseDataJsonAdapter extends JsonAdapter<ArticleFeedbackResponseData> {
    private final JsonReader.Options options;
    /**
     * Reads and writes the nested value, so the JSON shape under articleFeedback is whatever this
     * adapter defines for AsyncResult.
     */
    private final JsonAdapter<AsyncResult> articleFeedbackAdapter;

    public ArticleFeedbackResponseDataJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"articleFeedback"});
        Intrinsics.checkNotNullExpressionValue(options, "of(\"articleFeedback\")");
        this.options = options;
        JsonAdapter<AsyncResult> articleFeedbackAdapter = JsonAdapters.forClass(moshi, AsyncResult.class, "articleFeedback", "moshi.adapter(AsyncResul…Set(), \"articleFeedback\")");
        this.articleFeedbackAdapter = articleFeedbackAdapter;
    }

    @Override
    public ArticleFeedbackResponseData fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        AsyncResult asyncResult = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // options holds only index 0, so any other result is -1 and goes to the skip branch. A
            // repeated articleFeedback key keeps the last value read.
            if (selectName != -1) {
                if (selectName == 0) {
                    AsyncResult value = this.articleFeedbackAdapter.fromJson(jsonReader);
                    if (value != null) {
                        asyncResult = value;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("articleFeedback", "articleFeedback", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"articleF…articleFeedback\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Both calls are needed: skipName drops the unknown key and skipValue drops its
                // whole value, even a nested object. This leaves the reader on the next key or on
                // the closing brace.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // A null here can only mean the key never appeared, because a present null already threw
        // unexpectedNull inside the loop. An empty object therefore ends in missingProperty.
        if (asyncResult != null) {
            return new ArticleFeedbackResponseData(asyncResult);
        }
        JsonDataException exception = Util.missingProperty("articleFeedback", "articleFeedback", jsonReader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"article…articleFeedback\", reader)");
        throw exception;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ArticleFeedbackResponseData articleFeedbackResponseData) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null argument raises NullPointerException; it must be wrapped with nullSafe to allow
        // writing null.
        Objects.requireNonNull(articleFeedbackResponseData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("articleFeedback");
        this.articleFeedbackAdapter.toJson(jsonWriter, articleFeedbackResponseData.getArticleFeedback());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // 49 is the exact length of the result: 21 for GeneratedJsonAdapter(, 27 for
        // ArticleFeedbackResponseData and 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(49);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleFeedbackResponseData");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
