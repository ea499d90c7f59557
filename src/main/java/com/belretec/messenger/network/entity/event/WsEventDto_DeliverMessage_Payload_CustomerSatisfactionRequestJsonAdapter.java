/*
 * Converts a customer-satisfaction request payload between JSON and
 * WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest. message_id and conversation_id
 * share one String adapter. The nested content object goes to the adapter Moshi resolves for its
 * Content type, and timestamp has its own String adapter. fromJson requires the first three keys
 * with non-null values and leaves timestamp null when it is absent. toJson writes all four keys in
 * table order.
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

public final class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionRequestJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<java.lang.String> stringAdapter;

    /**
     * Handles the whole nested content object in one call, so its inner keys are checked by that
     * adapter rather than here.
     */
    private final JsonAdapter<com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content> contentAdapter;

    /**
     * Kept apart from stringAdapter although both are resolved for String, because fromJson
     * accepts a null from this one, which makes timestamp the only optional field.
     */
    private final JsonAdapter<java.lang.String> timestampAdapter;

    public WsEventDto_DeliverMessage_Payload_CustomerSatisfactionRequestJsonAdapter(
        final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 3 follow this order and must match the case labels in fromJson: message_id,
        // conversation_id, content, timestamp.
        JsonReader.Options names = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"message_id\", \"conver…  \"content\", \"timestamp\")");
        options = names;
        stringAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "messageId"
        , "moshi.adapter(String::cl…Set(),\n      \"messageId\")");
        contentAdapter = AdapterResolver.resolve(moshi, com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content.class, "content"
        , "moshi.adapter(WsEventDto…   emptySet(), \"content\")");
        timestampAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "timestamp"
        , "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder sb2;
        // 83 equals 21 characters of prefix, 61 of type name and 1 closing parenthesis.
        int capacity = 83;
        sb2 = new java.lang.StringBuilder(capacity);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest");
        sb2.append(')');
        java.lang.String string = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @java.lang.Override
    public final java.lang.Object fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        java.lang.String messageId = null;
        java.lang.String conversationId = null;

        com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content content = null;
        java.lang.String timestamp = null;
        for (; reader.hasNext();) {
            int[] selected = new int[1];
            // -1 means the key is not in options; the first case then discards both the name and
            // its value, whatever its shape.
            selected[0] = reader.selectName(options);

            switch (selected[0]) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    messageId = stringAdapter.fromJson(reader);

                    // An explicit null fails immediately with unexpectedNull naming both messageId
                    // and message_id. An absent key is caught later by missingProperty.
                    if (messageId == null) {
                        JsonDataException exception = Util.unexpectedNull("messageId", "message_id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"messageI…    \"message_id\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    conversationId = stringAdapter.fromJson(reader);

                    if (conversationId == null) {
                        JsonDataException exception = Util.unexpectedNull("conversationId", "conversation_id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa…conversation_id\", reader)");
                        throw exception;
                    }
                    break;
                case 2:
                    // Any exception raised while reading the nested object is not caught here and
                    // leaves this method.
                    content = contentAdapter.fromJson(reader);

                    if (content == null) {
                        JsonDataException exception = Util.unexpectedNull("content", "content", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"content\"\u2026       \"content\", reader)");
                        throw exception;
                    }
                    break;
                case 3:
                    timestamp = timestampAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }

        reader.endObject();
        // The checks run in declaration order, so when several keys are missing the error names
        // the first one. For example, {"conversation_id":"c"} fails on messageId before content is
        // considered.
        if ((messageId == null)) {
            JsonDataException exception = Util.missingProperty("messageId", "message_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"messageId\", \"message_id\", reader)");
            throw exception;
        }
        if ((conversationId == null)) {
            JsonDataException exception = Util.missingProperty("conversationId", "conversation_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers…conversation_id\", reader)");
            throw exception;
        }
        if ((content == null)) {
            JsonDataException exception = Util.missingProperty("content", "content", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"content\", \"content\", reader)");
            throw exception;
        }
        // timestamp may still be null at this point, while the other three arguments are
        // guaranteed non-null by the checks above.
        return new WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest(
            messageId, conversationId, content, timestamp);
    }

    @java.lang.Override
    public final void toJson(JsonWriter writer, java.lang.Object value) throws IOException {
        // The cast runs before the null check, so an object of another type fails with
        // ClassCastException, and null reaches requireNonNull.
        WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest request = (WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(request, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("message_id");
        stringAdapter.toJson(writer, request.getMessageId());
        writer.name("conversation_id");
        stringAdapter.toJson(writer, request.getConversationId());
        writer.name("content");
        // The nested content is written through the same adapter that fromJson reads it with, so
        // both directions share its format.
        contentAdapter.toJson(writer, request.getContent());
        writer.name("timestamp");
        timestampAdapter.toJson(writer, request.getTimestamp());
        writer.endObject();
    }
}
