/*
 * Converts ArticleFeedbackPostAllOf to and from a JSON object that holds one key, reaction. The
 * enum value itself goes to the adapter Moshi returns for ArticleFeedbackPostAllOf.Reaction.
 * fromJson keeps the last reaction seen, skips other keys, and throws JsonDataException for a null
 * or absent reaction. toJson writes the one key and refuses a null object.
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

public final class ArticleFeedbackPostAllOfJsonAdapter extends JsonAdapter {

    public ArticleFeedbackPostAllOfJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("reaction");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"reaction\")");
        this.options = options;

        // The adapter is requested for this class's own nested Reaction, not
        // ArticleFeedbackPost.Reaction, so the decoded constant has the type the constructor
        // expects.
        this.reactionAdapter = MoshiAdapters.adapter(moshi, ArticleFeedbackPostAllOf.Reaction.class, "reaction", "moshi.adapter(ArticleFee…, emptySet(), \"reaction\")");
    }

    private final JsonReader.Options options;

    private final JsonAdapter<ArticleFeedbackPostAllOf.Reaction> reactionAdapter;

    @Override
    public final String toString() {
        // 46 is 21 + 24 + 1: the prefix, "ArticleFeedbackPostAllOf" and the closing parenthesis.
        return StringBuilderHelper.build(new StringBuilder(46), "GeneratedJsonAdapter(", "ArticleFeedbackPostAllOf", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        ArticleFeedbackPostAllOf.Reaction reaction = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            if (index != -1) {
                // A JSON null for reaction is rejected right here rather than being treated as a
                // missing key.
                if (index == 0 && (reaction = this.reactionAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException exception = Util.unexpectedNull("reaction", "reaction", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"reaction…      \"reaction\", reader)");
                    throw exception;
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // If the object was empty or held only unknown keys, reaction is still null and control
        // reaches missingProperty below.
        if (reaction != null) {
            return new ArticleFeedbackPostAllOf(reaction);
        }
        JsonDataException exception = Util.missingProperty("reaction", "reaction", jsonReader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"reaction\", \"reaction\", reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        ArticleFeedbackPostAllOf articleFeedbackPostAllOf = (ArticleFeedbackPostAllOf) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null object raises NullPointerException instead of being written as JSON null.
        if (articleFeedbackPostAllOf != null) {
            jsonWriter.beginObject();
            jsonWriter.name("reaction");
            this.reactionAdapter.toJson(jsonWriter, articleFeedbackPostAllOf.getReaction());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
