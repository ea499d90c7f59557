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
 * Reads and writes ArticleFeedbackPostAllOf as an object with one required key, "reaction".
 */
public final class ArticleFeedbackPostAllOfJsonAdapter extends p22 {

    public ArticleFeedbackPostAllOfJsonAdapter(lt2 moshi) {
        fx1.f(moshi, "moshi");
        l32.a options = l32.a.a("reaction");
        fx1.e(options, "of(\"reaction\")");
        this.options = options;

        // Bound to ArticleFeedbackPostAllOf.Reaction, not ArticleFeedbackPost.Reaction. The two
        // enums are not interchangeable.
        this.reactionAdapter = MoshiAdapters.adapter(moshi, ArticleFeedbackPostAllOf.Reaction.class, "reaction", "moshi.adapter(ArticleFee…, emptySet(), \"reaction\")");
    }

    private final l32.a options;

    private final p22<ArticleFeedbackPostAllOf.Reaction> reactionAdapter;

    @Override
    public final String toString() {
        // Capacity 46 fits exactly: 21 chars for "GeneratedJsonAdapter(", 24 for
        // "ArticleFeedbackPostAllOf" and 1 for ')'.
        return StringBuilderHelper.build(new StringBuilder(46), "GeneratedJsonAdapter(", "ArticleFeedbackPostAllOf", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public final Object b(l32 jsonReader) {
        fx1.f(jsonReader, "reader");
        jsonReader.e();
        ArticleFeedbackPostAllOf.Reaction reaction = null;
        while (jsonReader.q()) {
            int index = jsonReader.f0(this.options);
            // Keys other than "reaction" are passed over along with their values.
            if (index != -1) {
                // An explicit null fails at once. An absent key fails only after the object is
                // closed.
                if (index == 0 && (reaction = this.reactionAdapter.b(jsonReader)) == null) {
                    z22 exception = us4.x("reaction", "reaction", jsonReader);
                    fx1.e(exception, "unexpectedNull(\"reaction…      \"reaction\", reader)");
                    throw exception;
                }
            } else {
                jsonReader.q0();
                jsonReader.v0();
            }
        }
        jsonReader.h();
        if (reaction != null) {
            return new ArticleFeedbackPostAllOf(reaction);
        }
        z22 exception = us4.o("reaction", "reaction", jsonReader);
        fx1.e(exception, "missingProperty(\"reaction\", \"reaction\", reader)");
        throw exception;
    }

    @Override
    public final void j(y32 jsonWriter, Object value) {
        ArticleFeedbackPostAllOf articleFeedbackPostAllOf = (ArticleFeedbackPostAllOf) value;
        fx1.f(jsonWriter, "writer");
        // Null values are refused; wrap this adapter in nullSafe() to allow them.
        if (articleFeedbackPostAllOf != null) {
            jsonWriter.g();
            jsonWriter.y("reaction");
            this.reactionAdapter.j(jsonWriter, articleFeedbackPostAllOf.getReaction());
            jsonWriter.q();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
