/*
 * Converts an ArticleFeedbackPost to and from a JSON object with the keys articleTitle, pageUrl
 * and reaction. The constructor builds the key table and gets two adapters from the supplied
 * Moshi: one string adapter that both text fields share, and one Reaction adapter. fromJson and
 * toJson only read these final fields, so one instance can serve repeated calls. Reading accepts
 * the keys in any order and ignores extra keys, but it requires all three keys and none may be
 * null. Writing emits the three keys in the fixed order above.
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

public final class ArticleFeedbackPostJsonAdapter extends JsonAdapter<ArticleFeedbackPost> {
    /**
     * Key table for selectName, where index 0 is articleTitle, 1 is pageUrl and 2 is reaction. The
     * branches in fromJson depend on this order, so reordering the array means renumbering them.
     */
    private final JsonReader.Options options;
    /**
     * Reads and writes both articleTitle and pageUrl, because both fields are strings.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<ArticleFeedbackPost.Reaction> reactionAdapter;

    public ArticleFeedbackPostJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of(new String[]{"articleTitle", "pageUrl", "reaction"});
        Intrinsics.checkNotNullExpressionValue(options, "of(\"articleTitle\", \"pageUrl\",\n      \"reaction\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = JsonAdapters.forClass(moshi, String.class, "articleTitle", "moshi.adapter(String::cl…(),\n      \"articleTitle\")");
        this.stringAdapter = stringAdapter;
        JsonAdapter<ArticleFeedbackPost.Reaction> reactionAdapter = JsonAdapters.forClass(moshi, ArticleFeedbackPost.Reaction.class, "reaction", "moshi.adapter(ArticleFee…, emptySet(), \"reaction\")");
        this.reactionAdapter = reactionAdapter;
    }

    @Override
    public ArticleFeedbackPost fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String articleTitle = null;
        String pageUrl = null;
        ArticleFeedbackPost.Reaction reaction = null;
        while (jsonReader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a name that is not in
            // it. A key that appears twice is read twice, and the later value overwrites the
            // earlier one.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    String value = this.stringAdapter.fromJson(jsonReader);
                    // An explicit JSON null fails at once with unexpectedNull, before the rest of
                    // the object is read. It is not reported as a missing key.
                    if (value != null) {
                        articleTitle = value;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("articleTitle", "articleTitle", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"articleT…, \"articleTitle\", reader)");
                        throw exception;
                    }
                } else if (selectName == 1) {
                    String value = this.stringAdapter.fromJson(jsonReader);
                    if (value != null) {
                        pageUrl = value;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("pageUrl", "pageUrl", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"pageUrl\"…       \"pageUrl\", reader)");
                        throw exception;
                    }
                } else if (selectName == 2) {
                    ArticleFeedbackPost.Reaction value = this.reactionAdapter.fromJson(jsonReader);
                    if (value != null) {
                        reaction = value;
                    } else {
                        JsonDataException exception = Util.unexpectedNull("reaction", "reaction", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"reaction…      \"reaction\", reader)");
                        throw exception;
                    }
                }
            } else {
                // An unknown key is consumed together with its value so the reader stays aligned
                // on the next key. An unknown key holding a nested array or object is skipped
                // whole.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // endObject must run before the checks so the reader is past the closing brace. The checks
        // run in field order, so an object lacking both pageUrl and reaction reports only pageUrl.
        jsonReader.endObject();
        if (articleTitle == null) {
            JsonDataException exception = Util.missingProperty("articleTitle", "articleTitle", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"article…tle\",\n            reader)");
            throw exception;
        } else if (pageUrl == null) {
            JsonDataException exception = Util.missingProperty("pageUrl", "pageUrl", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
            throw exception;
        } else if (reaction != null) {
            return new ArticleFeedbackPost(articleTitle, pageUrl, reaction);
        } else {
            JsonDataException exception = Util.missingProperty("reaction", "reaction", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"reaction\", \"reaction\", reader)");
            throw exception;
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, ArticleFeedbackPost articleFeedbackPost) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null post throws NullPointerException instead of writing JSON null. Callers that need
        // a null must use the nullSafe wrapper named in the message.
        Objects.requireNonNull(articleFeedbackPost, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("articleTitle");
        this.stringAdapter.toJson(jsonWriter, articleFeedbackPost.getArticleTitle());
        jsonWriter.name("pageUrl");
        this.stringAdapter.toJson(jsonWriter, articleFeedbackPost.getPageUrl());
        jsonWriter.name("reaction");
        this.reactionAdapter.toJson(jsonWriter, articleFeedbackPost.getReaction());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // 41 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 19 for
        // ArticleFeedbackPost and 1 for the closing parenthesis.
        StringBuilder sb = new StringBuilder(41);
        sb.append("GeneratedJsonAdapter(");
        sb.append("ArticleFeedbackPost");
        sb.append(')');
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
