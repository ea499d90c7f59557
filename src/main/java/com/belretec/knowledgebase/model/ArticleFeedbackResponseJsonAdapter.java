/*
 * Reads and writes the outer ArticleFeedbackResponse envelope, a JSON object whose data key holds
 * an ArticleFeedbackResponseData. Parsing passes from this adapter to the data adapter it got from
 * Moshi at construction, and that adapter handles the articleFeedback value. A payload shaped as
 * data containing articleFeedback is thus unwrapped one level per adapter. Unknown keys are
 * skipped, a null or missing data raises JsonDataException, and writing emits only the data key.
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

public final class ArticleFeedbackResponseJsonAdapter extends JsonAdapter<ArticleFeedbackResponse> {
    private final JsonReader.Options options;
    /**
     * Set once in the constructor and used for the nested object in both directions.
     */
    private final JsonAdapter<ArticleFeedbackResponseData> dataAdapter;

    public ArticleFeedbackResponseJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"data"});
        Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
        this.options = options;
        JsonAdapter<ArticleFeedbackResponseData> dataAdapter = JsonAdapters.forClass(moshi, ArticleFeedbackResponseData.class, "data", "moshi.adapter(ArticleFee…java, emptySet(), \"data\")");
        this.dataAdapter = dataAdapter;
    }

    @Override
    public ArticleFeedbackResponse fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        ArticleFeedbackResponseData articleFeedbackResponseData = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    ArticleFeedbackResponseData value = this.dataAdapter.fromJson(jsonReader);
                    if (value != null) {
                        articleFeedbackResponseData = value;
                    } else {
                        // The error names the property data_ and the JSON key data, so messages
                        // for this field show both spellings.
                        JsonDataException exception = Util.unexpectedNull("data_", "data", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"data_\", \"data\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Skips an unrecognised key along with its entire value, however deeply nested, so
                // the next hasNext call sees the following key.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Reaching here with null means no data key was read. For input whose only key is named
        // other, the loop skips that key and this step reports missingProperty.
        if (articleFeedbackResponseData != null) {
            return new ArticleFeedbackResponse(articleFeedbackResponseData);
        }
        JsonDataException exception = Util.missingProperty("data_", "data", jsonReader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"data_\", \"data\", reader)");
        throw exception;
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ArticleFeedbackResponse articleFeedbackResponse) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response is refused with NullPointerException rather than written as JSON null.
        Objects.requireNonNull(articleFeedbackResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("data");
        this.dataAdapter.toJson(jsonWriter, articleFeedbackResponse.getData());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // 45 is the exact length: 21 for GeneratedJsonAdapter(, 23 for ArticleFeedbackResponse and
        // 1 for the parenthesis.
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleFeedbackResponse");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
