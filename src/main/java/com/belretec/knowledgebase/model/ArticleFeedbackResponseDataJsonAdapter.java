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
 * Maps ArticleFeedbackResponseData to and from a JSON object whose single key, articleFeedback, is
 * required and non-null. The value goes through the AsyncResult adapter obtained from moshi.
 */
public final class ArticleFeedbackResponseDataJsonAdapter extends p22<ArticleFeedbackResponseData> {
    private final l32.a options;
    private final p22<AsyncResult> articleFeedbackAdapter;

    public ArticleFeedbackResponseDataJsonAdapter(lt2 moshi) {
        super();
        fx1.f(moshi, "moshi");
        l32.a options = l32.a.a(new String[]{"articleFeedback"});
        fx1.e(options, "of(\"articleFeedback\")");
        this.options = options;
        p22<AsyncResult> articleFeedbackAdapter = JsonAdapters.forClass(moshi, AsyncResult.class, "articleFeedback", "moshi.adapter(AsyncResul…Set(), \"articleFeedback\")");
        this.articleFeedbackAdapter = articleFeedbackAdapter;
    }

    @Override
    public ArticleFeedbackResponseData b(l32 jsonReader) {
        fx1.f(jsonReader, "reader");
        jsonReader.e();
        AsyncResult asyncResult = null;
        // A repeated articleFeedback key keeps its last value. A null value fails inside the loop,
        // before the object is finished.
        while (jsonReader.q()) {
            int selectName = jsonReader.f0(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    AsyncResult value = this.articleFeedbackAdapter.b(jsonReader);
                    if (value != null) {
                        asyncResult = value;
                    } else {
                        z22 exception = us4.x("articleFeedback", "articleFeedback", jsonReader);
                        fx1.e(exception, "unexpectedNull(\"articleF…articleFeedback\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Any other key falls here and leaves the result unchanged.
                jsonReader.q0();
                jsonReader.v0();
            }
        }
        jsonReader.h();
        // Reached only after the object ends, so an absent key is reported here rather than in the
        // loop.
        if (asyncResult != null) {
            return new ArticleFeedbackResponseData(asyncResult);
        }
        z22 exception = us4.o("articleFeedback", "articleFeedback", jsonReader);
        fx1.e(exception, "missingProperty(\"article…articleFeedback\", reader)");
        throw exception;
    }

    @Override
    public void j(y32 jsonWriter, ArticleFeedbackResponseData articleFeedbackResponseData) {
        fx1.f(jsonWriter, "writer");
        // A null value throws NullPointerException instead of being written as JSON null.
        Objects.requireNonNull(articleFeedbackResponseData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.g();
        jsonWriter.y("articleFeedback");
        this.articleFeedbackAdapter.j(jsonWriter, articleFeedbackResponseData.getArticleFeedback());
        jsonWriter.q();
    }

    @Override
    public final String toString() {
        // 49 = 21 for "GeneratedJsonAdapter(" + 27 for "ArticleFeedbackResponseData" + 1 for ")".
        StringBuilder sb = new StringBuilder(49);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleFeedbackResponseData");
        sb.append(')');
        String result = sb.toString();
        fx1.e(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
