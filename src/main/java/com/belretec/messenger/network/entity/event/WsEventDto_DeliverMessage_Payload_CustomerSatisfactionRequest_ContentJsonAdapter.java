/*
 * Converts the content of a customer-satisfaction request between JSON and
 * WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content. All five fields are
 * strings handled by one String adapter, and every field is required and non-null. fromJson reads
 * keys in any order and validates them only after the whole object is consumed. toJson emits them
 * in the fixed order of the key table. The Java property names do not all match the JSON keys:
 * inputFieldHint is stored under followup_question_placeholder_text and followUpQuestion under
 * followup_question.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.AdapterResolver;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionRequest_ContentJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    /**
     * The only value adapter, since every field is a string. A null result from it is always
     * rejected by fromJson.
     */
    private final JsonAdapter<java.lang.String> stringAdapter;

    public WsEventDto_DeliverMessage_Payload_CustomerSatisfactionRequest_ContentJsonAdapter(
        final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The positions 0 to 4 of these names are the case labels in fromJson. Each name here must
        // stay paired with the property that case assigns, for example index 3 with
        // inputFieldHint.
        JsonReader.Options names = JsonReader.Options.of("rating_type", "rating_question", "followup_question"
        , "followup_question_placeholder_text", "thank_you_message");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"rating_type\", \"ratin…xt\", \"thank_you_message\")");
        options = names;
        stringAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "ratingType"
        , "moshi.adapter(String::cl…et(),\n      \"ratingType\")");
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder sb2;
        // 91 equals 21 characters of prefix, 69 of type name and 1 closing parenthesis, the exact
        // length of the result.
        int capacity = 91;
        sb2 = new java.lang.StringBuilder(capacity);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content");
        sb2.append(')');
        java.lang.String string = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @java.lang.Override
    public final java.lang.Object fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null means the key has not been seen yet. Because no field is optional, any variable
        // still null after the loop leads to missingProperty.
        java.lang.String ratingType = null;
        java.lang.String ratingQuestion = null;
        java.lang.String followUpQuestion = null;
        java.lang.String inputFieldHint = null;
        java.lang.String thankYouMessage = null;
        for (; reader.hasNext();) {
            int[] selected = new int[1];
            // -1 stands for a key outside options; that case skips the name and value and leaves
            // all five variables untouched.
            selected[0] = reader.selectName(options);

            switch (selected[0]) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    ratingType = stringAdapter.fromJson(reader);

                    // A JSON value that yields null is rejected here, with both the Java and the
                    // JSON name in the message, rather than being treated as missing.
                    if (ratingType == null) {
                        JsonDataException exception = Util.unexpectedNull("ratingType", "rating_type"
                        , reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"ratingTy…   \"rating_type\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    ratingQuestion = stringAdapter.fromJson(reader);

                    if (ratingQuestion == null) {
                        JsonDataException exception = Util.unexpectedNull("ratingQuestion", "rating_question"
                        , reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"ratingQu…rating_question\", reader)");
                        throw exception;
                    }
                    break;
                case 2:
                    followUpQuestion = stringAdapter.fromJson(reader);

                    if (followUpQuestion == null) {
                        JsonDataException exception = Util.unexpectedNull("followUpQuestion", "followup_question"
                        , reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"followUp…llowup_question\", reader)");
                        throw exception;
                    }
                    break;
                case 3:
                    // The JSON key followup_question_placeholder_text lands in inputFieldHint,
                    // which is why the error below cites both names.
                    inputFieldHint = stringAdapter.fromJson(reader);

                    if (inputFieldHint == null) {
                        JsonDataException exception = Util.unexpectedNull("inputFieldHint", "followup_question_placeholder_text"
                        , reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"inputFie…ext\",\n            reader)");
                        throw exception;
                    }
                    break;
                case 4:
                    thankYouMessage = stringAdapter.fromJson(reader);

                    if (thankYouMessage == null) {
                        JsonDataException exception = Util.unexpectedNull("thankYouMessage", "thank_you_message"
                        , reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"thankYou…ank_you_message\", reader)");
                        throw exception;
                    }
                    break;
                default:
                    break;
            }
        }

        // Closing the object first means a required-key error is raised only for a well-formed
        // object. Input that breaks off early fails inside the reader instead.
        reader.endObject();
        // The checks follow field order, so the first missing key in that order is the one
        // reported. An object with only rating_type fails on ratingQuestion, and an empty object
        // fails on ratingType.
        if ((ratingType == null)) {
            JsonDataException exception = Util.missingProperty("ratingType", "rating_type", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"ratingT\u2026\", \"rating_type\", reader)");
            throw exception;
        }
        if ((ratingQuestion == null)) {
            JsonDataException exception = Util.missingProperty("ratingQuestion", "rating_question", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"ratingQ…rating_question\", reader)");
            throw exception;
        }
        if ((followUpQuestion == null)) {
            JsonDataException exception = Util.missingProperty("followUpQuestion", "followup_question"
            , reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"followU\u2026llowup_question\", reader)");
            throw exception;
        }
        if ((inputFieldHint == null)) {
            JsonDataException exception = Util.missingProperty("inputFieldHint", "followup_question_placeholder_text"
            , reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"inputFi\u2026laceholder_text\", reader)");
            throw exception;
        }
        if ((thankYouMessage == null)) {
            JsonDataException exception = Util.missingProperty("thankYouMessage", "thank_you_message", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"thankYo\u2026ank_you_message\", reader)");
            throw exception;
        }
        // Every argument has passed both the per-key null check and the missing-key check, so none
        // is null.
        return new WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content(
            ratingType, ratingQuestion, followUpQuestion, inputFieldHint, thankYouMessage);
    }

    @java.lang.Override
    public final void toJson(JsonWriter writer, java.lang.Object value) throws IOException {
        // A value of the wrong type fails at the cast with ClassCastException before writer or
        // null checks run.
        WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content content = (WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("rating_type");
        stringAdapter.toJson(writer, content.getRatingType());
        writer.name("rating_question");
        stringAdapter.toJson(writer, content.getRatingQuestion());
        writer.name("followup_question");
        stringAdapter.toJson(writer, content.getFollowUpQuestion());
        // Written back under the JSON key fromJson reads it from, so a round trip keeps the hint
        // text in the same property.
        writer.name("followup_question_placeholder_text");
        stringAdapter.toJson(writer, content.getInputFieldHint());
        writer.name("thank_you_message");
        stringAdapter.toJson(writer, content.getThankYouMessage());
        writer.endObject();
    }
}
