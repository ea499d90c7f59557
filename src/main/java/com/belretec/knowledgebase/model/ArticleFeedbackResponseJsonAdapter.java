package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.JsonAdapters;
import com.belretec.messenger.core.fx1;
import com.belretec.messenger.core.l32;
import com.belretec.messenger.core.lt2;
import com.belretec.messenger.core.p22;
import com.belretec.messenger.core.us4;
import com.belretec.messenger.core.y32;
import com.belretec.messenger.core.z22;

import java.util.Objects;

/**
 * Maps ArticleFeedbackResponse to and from a JSON object with one required, non-null key, data.
 */
public final class ArticleFeedbackResponseJsonAdapter extends p22<ArticleFeedbackResponse> {
    private final l32.a options;
    private final p22<ArticleFeedbackResponseData> dataAdapter;

    public ArticleFeedbackResponseJsonAdapter(lt2 moshi) {
        super();
        fx1.f(moshi, "moshi");
        l32.a options = l32.a.a(new String[]{"data"});
        fx1.e(options, "of(\"data\")");
        this.options = options;
        p22<ArticleFeedbackResponseData> dataAdapter = JsonAdapters.forClass(moshi, ArticleFeedbackResponseData.class, "data", "moshi.adapter(ArticleFee…java, emptySet(), \"data\")");
        this.dataAdapter = dataAdapter;
    }

    @Override
    public ArticleFeedbackResponse b(l32 jsonReader) {
        fx1.f(jsonReader, "reader");
        jsonReader.e();
        ArticleFeedbackResponseData articleFeedbackResponseData = null;
        while (jsonReader.q()) {
            // Only index 0 is handled. Keys other than data take the else branch and leave the
            // result unchanged.
            int selectName = jsonReader.f0(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    ArticleFeedbackResponseData value = this.dataAdapter.b(jsonReader);
                    if (value != null) {
                        articleFeedbackResponseData = value;
                    } else {
                        // The error carries two names, data_ and data. The JSON key is data.
                        z22 exception = us4.x("data_", "data", jsonReader);
                        fx1.e(exception, "unexpectedNull(\"data_\", \"data\", reader)");
                        throw exception;
                    }
                }
            } else {
                jsonReader.q0();
                jsonReader.v0();
            }
        }
        jsonReader.h();
        // A missing key is reported here, after the object ends. A null value was already rejected
        // inside the loop.
        if (articleFeedbackResponseData != null) {
            return new ArticleFeedbackResponse(articleFeedbackResponseData);
        }
        z22 exception = us4.o("data_", "data", jsonReader);
        fx1.e(exception, "missingProperty(\"data_\", \"data\", reader)");
        throw exception;
    }

    @Override
    public void j(y32 jsonWriter, ArticleFeedbackResponse articleFeedbackResponse) {
        fx1.f(jsonWriter, "writer");
        // A null value throws NullPointerException instead of being written as JSON null.
        Objects.requireNonNull(articleFeedbackResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.g();
        jsonWriter.y("data");
        this.dataAdapter.j(jsonWriter, articleFeedbackResponse.getData());
        jsonWriter.q();
    }

    @Override
    public final String toString() {
        // 45 = 21 + 23 for "ArticleFeedbackResponse" + 1.
        StringBuilder sb = new StringBuilder(45);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleFeedbackResponse");
        sb.append(')');
        String result = sb.toString();
        fx1.e(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
