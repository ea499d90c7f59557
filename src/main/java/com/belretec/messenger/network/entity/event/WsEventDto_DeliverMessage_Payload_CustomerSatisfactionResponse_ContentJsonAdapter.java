/*
 * Converts the content of a customer-satisfaction response between JSON and
 * WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content. It uses three adapters:
 * one for the required reply_to_message_id string, one resolved for the primitive int type for the
 * required score, and one for the optional comment string. fromJson checks required values as they
 * are read and again after the object closes. toJson writes the three keys in table order.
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

public final class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionResponse_ContentJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<java.lang.String> stringAdapter;

    /**
     * Resolved for Integer.TYPE, the primitive int type, but its result is held in an Integer so
     * that null can still mark an unseen or null score.
     */
    private final JsonAdapter<java.lang.Integer> intAdapter;

    /**
     * Separate from stringAdapter so that a null comment is accepted while a null
     * reply_to_message_id is not.
     */
    private final JsonAdapter<java.lang.String> commentAdapter;

    public WsEventDto_DeliverMessage_Payload_CustomerSatisfactionResponse_ContentJsonAdapter(
        final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0, 1 and 2 follow this order and match the cases in fromJson.
        JsonReader.Options names = JsonReader.Options.of("reply_to_message_id", "score", "comment");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"reply_to_message_id\"…\"score\",\n      \"comment\")");
        options = names;
        stringAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "replyToMessageId"
        , "moshi.adapter(String::cl…      \"replyToMessageId\")");
        intAdapter = AdapterResolver.resolve(moshi, java.lang.Integer.TYPE, "score"
        , "moshi.adapter(Int::class…ava, emptySet(), \"score\")");
        commentAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "comment"
        , "moshi.adapter(String::cl…   emptySet(), \"comment\")");
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder sb2;
        // 92 equals 21 prefix characters, 70 for the type name and 1 closing parenthesis, the
        // exact length of the result.
        int capacity = 92;
        sb2 = new java.lang.StringBuilder(capacity);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content");
        sb2.append(')');
        java.lang.String string = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @java.lang.Override
    public final java.lang.Object fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        java.lang.String replyToMessageId = null;
        // Boxed so that null can mean "not yet read"; a primitive int would start at 0 and could
        // not tell a missing score from a real zero.
        java.lang.Integer score = null;
        java.lang.String comment = null;
        for (; reader.hasNext();) {
            int[] selected = new int[1];
            selected[0] = reader.selectName(options);

            switch (selected[0]) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    replyToMessageId = stringAdapter.fromJson(reader);

                    if (replyToMessageId == null) {
                        JsonDataException exception = Util.unexpectedNull("replyToMessageId", "reply_to_message_id"
                        , reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"replyToM…y_to_message_id\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    score = intAdapter.fromJson(reader);

                    // A key present with a null value fails here, so a score of null is never
                    // confused with a missing score.
                    if (score == null) {
                        JsonDataException exception = Util.unexpectedNull("score", "score", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"score\", \u2026ore\",\n            reader)");
                        throw exception;
                    }
                    break;
                case 2:
                    // No null check here, so comment ends up null when the key is absent or its
                    // value yields null.
                    comment = commentAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }

        reader.endObject();
        if ((replyToMessageId == null)) {
            JsonDataException exception = Util.missingProperty("replyToMessageId", "reply_to_message_id"
            , reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"replyTo…y_to_message_id\", reader)");
            throw exception;
        }
        // For {"reply_to_message_id":"m1","score":4} both checks pass and the result is
        // Content("m1", 4, null). Leaving out score throws missingProperty here.
        if ((score == null)) {
            JsonDataException exception = Util.missingProperty("score", "score", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"score\", \"score\", reader)");
            throw exception;
        }
        return new WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content(
            replyToMessageId, score, comment);
    }

    @java.lang.Override
    public final void toJson(JsonWriter writer, java.lang.Object value) throws IOException {
        // The cast happens before the checks, so the wrong type throws ClassCastException, and
        // null is rejected by requireNonNull.
        WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content content = (WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("reply_to_message_id");
        stringAdapter.toJson(writer, content.getReplyToMessageId());
        writer.name("score");
        // Writes the score through the same int adapter used for reading, so the numeric format
        // matches in both directions.
        intAdapter.toJson(writer, content.getScore());
        writer.name("comment");
        commentAdapter.toJson(writer, content.getComment());
        writer.endObject();
    }
}
