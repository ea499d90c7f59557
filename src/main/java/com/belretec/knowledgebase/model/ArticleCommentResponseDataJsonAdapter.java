package com.belretec.knowledgebase.model;

import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.StringBuilderHelper;
import com.belretec.messenger.core.fx1;
import com.belretec.messenger.core.l32;
import com.belretec.messenger.core.lt2;
import com.belretec.messenger.core.p22;
import com.belretec.messenger.core.us4;
import com.belretec.messenger.core.y32;
import com.belretec.messenger.core.z22;

/**
 * Reads and writes ArticleCommentResponseData as an object with one required key,
 * "articleComment".
 */
public final class ArticleCommentResponseDataJsonAdapter extends p22 {

    public ArticleCommentResponseDataJsonAdapter(lt2 moshi) {
        fx1.f(moshi, "moshi");
        l32.a options = l32.a.a("articleComment");
        fx1.e(options, "of(\"articleComment\")");
        this.options = options;

        this.articleCommentAdapter = MoshiAdapters.adapter(moshi, AsyncResult.class, "articleComment", "moshi.adapter(AsyncResul…ySet(), \"articleComment\")");
    }

    private final l32.a options;

    private final p22<AsyncResult> articleCommentAdapter;

    @Override
    public final Object b(l32 jsonReader) {
        fx1.f(jsonReader, "reader");
        jsonReader.e();
        AsyncResult asyncResult = null;
        while (jsonReader.q()) {
            int index = jsonReader.f0(this.options);
            // Only index 0 exists here. Any other key is passed over along with its value.
            if (index != -1) {
                // An explicit null fails at once. If the key repeats, the later value replaces the
                // earlier one.
                if (index == 0 && (asyncResult = this.articleCommentAdapter.b(jsonReader)) == null) {
                    z22 exception = us4.x("articleComment", "articleComment", jsonReader);
                    fx1.e(exception, "unexpectedNull(\"articleC…\"articleComment\", reader)");
                    throw exception;
                }
            } else {
                jsonReader.q0();
                jsonReader.v0();
            }
        }
        jsonReader.h();
        // Reaching the end with nothing stored means the key never appeared, which is reported as
        // a missing property.
        if (asyncResult != null) {
            return new ArticleCommentResponseData(asyncResult);
        }
        z22 exception = us4.o("articleComment", "articleComment", jsonReader);
        fx1.e(exception, "missingProperty(\"article…\"articleComment\", reader)");
        throw exception;
    }

    @Override
    public final void j(y32 jsonWriter, Object value) {
        ArticleCommentResponseData articleCommentResponseData = (ArticleCommentResponseData) value;
        fx1.f(jsonWriter, "writer");
        // Null values are refused; wrap this adapter in nullSafe() to allow them.
        if (articleCommentResponseData != null) {
            jsonWriter.g();
            jsonWriter.y("articleComment");
            this.articleCommentAdapter.j(jsonWriter, articleCommentResponseData.getArticleComment());
            jsonWriter.q();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // Capacity 48 fits exactly: 21 chars for "GeneratedJsonAdapter(", 26 for
        // "ArticleCommentResponseData" and 1 for ')'.
        return StringBuilderHelper.build(new StringBuilder(48), "GeneratedJsonAdapter(", "ArticleCommentResponseData", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
