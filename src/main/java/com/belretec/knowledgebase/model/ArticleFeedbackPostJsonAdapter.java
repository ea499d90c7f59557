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
 * Maps ArticleFeedbackPost to and from a JSON object with the keys articleTitle, pageUrl and
 * reaction. All three are required and none may be null.
 */
public final class ArticleFeedbackPostJsonAdapter extends p22<ArticleFeedbackPost> {
    private final l32.a options;
    private final p22<String> stringAdapter;
    private final p22<ArticleFeedbackPost.Reaction> reactionAdapter;

    public ArticleFeedbackPostJsonAdapter(lt2 moshi) {
        super();
        fx1.f(moshi, "moshi");
        // The order of these names fixes the indices 0, 1 and 2 that the read loop branches on.
        // Reordering or inserting a name means updating those branches too.
        l32.a options = l32.a.a(new String[]{"articleTitle", "pageUrl", "reaction"});
        fx1.e(options, "of(\"articleTitle\", \"pageUrl\",\n      \"reaction\")");
        this.options = options;
        // One string adapter serves both articleTitle and pageUrl.
        p22<String> stringAdapter = JsonAdapters.forClass(moshi, String.class, "articleTitle", "moshi.adapter(String::cl…(),\n      \"articleTitle\")");
        this.stringAdapter = stringAdapter;
        p22<ArticleFeedbackPost.Reaction> reactionAdapter = JsonAdapters.forClass(moshi, ArticleFeedbackPost.Reaction.class, "reaction", "moshi.adapter(ArticleFee…, emptySet(), \"reaction\")");
        this.reactionAdapter = reactionAdapter;
    }

    @Override
    public ArticleFeedbackPost b(l32 jsonReader) {
        fx1.f(jsonReader, "reader");
        jsonReader.e();
        String articleTitle = null;
        String pageUrl = null;
        ArticleFeedbackPost.Reaction reaction = null;
        // A key seen twice keeps its last value. A null value fails at once inside the loop, while
        // an absent key fails only after the object ends.
        while (jsonReader.q()) {
            int selectName = jsonReader.f0(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    String value = this.stringAdapter.b(jsonReader);
                    if (value != null) {
                        articleTitle = value;
                    } else {
                        z22 exception = us4.x("articleTitle", "articleTitle", jsonReader);
                        fx1.e(exception, "unexpectedNull(\"articleT…, \"articleTitle\", reader)");
                        throw exception;
                    }
                } else if (selectName == 1) {
                    String value = this.stringAdapter.b(jsonReader);
                    if (value != null) {
                        pageUrl = value;
                    } else {
                        z22 exception = us4.x("pageUrl", "pageUrl", jsonReader);
                        fx1.e(exception, "unexpectedNull(\"pageUrl\"…       \"pageUrl\", reader)");
                        throw exception;
                    }
                } else if (selectName == 2) {
                    ArticleFeedbackPost.Reaction value = this.reactionAdapter.b(jsonReader);
                    if (value != null) {
                        reaction = value;
                    } else {
                        z22 exception = us4.x("reaction", "reaction", jsonReader);
                        fx1.e(exception, "unexpectedNull(\"reaction…      \"reaction\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Keys outside the three names land here and leave the result unchanged.
                jsonReader.q0();
                jsonReader.v0();
            }
        }
        jsonReader.h();
        // Absent keys are checked in the fixed order articleTitle, pageUrl, reaction, so the error
        // names the first one missing.
        if (articleTitle == null) {
            z22 exception = us4.o("articleTitle", "articleTitle", jsonReader);
            fx1.e(exception, "missingProperty(\"article…tle\",\n            reader)");
            throw exception;
        } else if (pageUrl == null) {
            z22 exception = us4.o("pageUrl", "pageUrl", jsonReader);
            fx1.e(exception, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
            throw exception;
        } else if (reaction != null) {
            return new ArticleFeedbackPost(articleTitle, pageUrl, reaction);
        } else {
            z22 exception = us4.o("reaction", "reaction", jsonReader);
            fx1.e(exception, "missingProperty(\"reaction\", \"reaction\", reader)");
            throw exception;
        }
    }

    @Override
    public void j(y32 jsonWriter, ArticleFeedbackPost articleFeedbackPost) {
        fx1.f(jsonWriter, "writer");
        // A null value throws NullPointerException here rather than being written as JSON null.
        Objects.requireNonNull(articleFeedbackPost, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.g();
        jsonWriter.y("articleTitle");
        this.stringAdapter.j(jsonWriter, articleFeedbackPost.getArticleTitle());
        jsonWriter.y("pageUrl");
        this.stringAdapter.j(jsonWriter, articleFeedbackPost.getPageUrl());
        jsonWriter.y("reaction");
        this.reactionAdapter.j(jsonWriter, articleFeedbackPost.getReaction());
        jsonWriter.q();
    }

    @Override
    public final String toString() {
        // 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for "ArticleFeedbackPost" and
        // 1 for ")".
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleFeedbackPost");
        sb.append(')');
        String result = sb.toString();
        fx1.e(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
