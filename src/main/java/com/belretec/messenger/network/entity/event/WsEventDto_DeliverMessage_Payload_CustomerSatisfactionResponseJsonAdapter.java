/*
 * Converts a customer-satisfaction response payload between JSON and
 * WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse. message_id and conversation_id
 * are read with a shared String adapter. content is passed whole to the adapter Moshi resolves for
 * the response's Content type, and timestamp uses a separate String adapter. message_id,
 * conversation_id and content are required and non-null, while timestamp may be missing or null.
 * toJson writes all four keys in the order of the key table.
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

public final class WsEventDto_DeliverMessage_Payload_CustomerSatisfactionResponseJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<java.lang.String> stringAdapter;

    /**
     * Owns the format of the nested content object; this class only checks that the object is
     * present and that the result is not null.
     */
    private final JsonAdapter<com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content> contentAdapter;

    /**
     * Resolved for String like stringAdapter, but its null result is stored without complaint, so
     * timestamp is the one field allowed to be absent or null.
     */
    private final JsonAdapter<java.lang.String> timestampAdapter;

    public WsEventDto_DeliverMessage_Payload_CustomerSatisfactionResponseJsonAdapter(
        final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // selectName returns the position in this list, and fromJson's cases 0 to 3 depend on that
        // order.
        JsonReader.Options names = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"message_id\", \"conver…  \"content\", \"timestamp\")");
        options = names;
        stringAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "messageId"
        , "moshi.adapter(String::cl…Set(),\n      \"messageId\")");
        contentAdapter = AdapterResolver.resolve(moshi, com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content.class, "content"
        , "moshi.adapter(WsEventDto…   emptySet(), \"content\")");
        timestampAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "timestamp"
        , "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder sb2;
        // 84 is the exact result length: 21 prefix characters, 62 for the type name and 1 closing
        // parenthesis.
        int capacity = 84;
        sb2 = new java.lang.StringBuilder(capacity);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse");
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

        com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse.Content content = null;
        java.lang.String timestamp = null;
        for (; reader.hasNext();) {
            int[] selected = new int[1];
            // Unknown keys give -1 and are skipped with their whole value, so extra fields sent
            // alongside do not cause an error.
            selected[0] = reader.selectName(options);

            switch (selected[0]) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    messageId = stringAdapter.fromJson(reader);

                    // A null value fails at once with unexpectedNull. If message_id appears twice,
                    // the last non-null value is kept.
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
                    // Reads the nested object completely. An exception raised inside it is not
                    // caught here.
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
        // messageId is checked first, then conversationId, then content, so
        // {"message_id":"m","content":{}} fails on conversationId. An empty object fails on
        // messageId.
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
        // The three required arguments are non-null here; timestamp is null whenever the key was
        // absent or held a null.
        return new WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse(
            messageId, conversationId, content, timestamp);
    }

    @java.lang.Override
    public final void toJson(JsonWriter writer, java.lang.Object value) throws IOException {
        // The cast precedes every check: the wrong type throws ClassCastException, and null is
        // then rejected by requireNonNull.
        WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse response = (WsEventDto.DeliverMessage.Payload.CustomerSatisfactionResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(response, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("message_id");
        stringAdapter.toJson(writer, response.getMessageId());
        writer.name("conversation_id");
        stringAdapter.toJson(writer, response.getConversationId());
        writer.name("content");
        // Writing content through the same adapter used for reading keeps the nested format
        // identical in both directions.
        contentAdapter.toJson(writer, response.getContent());
        writer.name("timestamp");
        timestampAdapter.toJson(writer, response.getTimestamp());
        writer.endObject();
    }
}
