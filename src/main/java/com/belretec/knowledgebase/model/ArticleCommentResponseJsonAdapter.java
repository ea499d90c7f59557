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
 * Reads and writes ArticleCommentResponse as an object with one required key, "data".
 */
public final class ArticleCommentResponseJsonAdapter extends p22 {

    public ArticleCommentResponseJsonAdapter(lt2 moshi) {
        fx1.f(moshi, "moshi");
        l32.a options = l32.a.a("data");
        fx1.e(options, "of(\"data\")");
        this.options = options;

        this.dataAdapter = MoshiAdapters.adapter(moshi, ArticleCommentResponseData.class, "data", "moshi.adapter(ArticleCom…java, emptySet(), \"data\")");
    }

    private final l32.a options;

    private final p22<ArticleCommentResponseData> dataAdapter;

    @Override
    public final Object b(l32 jsonReader) {
        fx1.f(jsonReader, "reader");
        jsonReader.e();
        ArticleCommentResponseData articleCommentResponseData = null;
        while (jsonReader.q()) {
            int index = jsonReader.f0(this.options);
            // Only index 0 exists here. Any other key is passed over along with its value.
            if (index != -1) {
                // An explicit null fails at once. If the key repeats, the later value replaces the
                // earlier one.
                if (index == 0 && (articleCommentResponseData = this.dataAdapter.b(jsonReader)) == null) {
                    z22 exception = us4.x("data_", "data", jsonReader);
                    fx1.e(exception, "unexpectedNull(\"data_\", \"data\", reader)");
                    throw exception;
                }
            } else {
                jsonReader.q0();
                jsonReader.v0();
            }
        }
        jsonReader.h();
        // Nothing stored at the end means "data" never appeared, which is reported as a missing
        // property.
        if (articleCommentResponseData != null) {
            return new ArticleCommentResponse(articleCommentResponseData);
        }
        z22 exception = us4.o("data_", "data", jsonReader);
        fx1.e(exception, "missingProperty(\"data_\", \"data\", reader)");
        throw exception;
    }

    @Override
    public final void j(y32 jsonWriter, Object value) {
        ArticleCommentResponse articleCommentResponse = (ArticleCommentResponse) value;
        fx1.f(jsonWriter, "writer");
        // Null values are refused; wrap this adapter in nullSafe() to allow them.
        if (articleCommentResponse != null) {
            jsonWriter.g();
            jsonWriter.y("data");
            this.dataAdapter.j(jsonWriter, articleCommentResponse.getData());
            jsonWriter.q();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public final String toString() {
        // Capacity 44 fits exactly: 21 chars for "GeneratedJsonAdapter(", 22 for
        // "ArticleCommentResponse" and 1 for ')'.
        return StringBuilderHelper.build(new StringBuilder(44), "GeneratedJsonAdapter(", "ArticleCommentResponse", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
