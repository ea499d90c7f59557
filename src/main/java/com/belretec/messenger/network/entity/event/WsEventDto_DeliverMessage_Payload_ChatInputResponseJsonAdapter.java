/*
 * Reads and writes WsEventDto.DeliverMessage.Payload.ChatInputResponse as a JSON object with the
 * keys message_id, conversation_id, content and timestamp. The nested content object is not parsed
 * here: it goes to whatever adapter Moshi supplies for ChatInputResponse.Content. fromJson gathers
 * the four values in locals as their names appear, in any order, and unknown names are skipped.
 * After the object closes, it requires message_id, conversation_id and content before building the
 * response. timestamp is optional. toJson writes the same keys with the same adapters, so the two
 * directions stay symmetric.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonStrings;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_ChatInputResponseJsonAdapter extends JsonAdapter {
    /**
     * Index positions match the branches in fromJson: 0 is message_id, 1 is conversation_id, 2 is
     * content and 3 is timestamp.
     */
    private final JsonReader.Options options;
    /**
     * Serves both message_id and conversation_id, and fromJson rejects a null from it for either
     * key.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Obtained from Moshi for the nested Content type, so the content object's own rules apply
     * inside this read.
     */
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content> contentAdapter;
    /**
     * Only timestamp goes through this adapter, and fromJson accepts a null from it.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public WsEventDto_DeliverMessage_Payload_ChatInputResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"message_id\", \"conver\u2026  \"content\", \"timestamp\")");
        this.options = options;
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl\u2026Set(),\n      \"messageId\")");
        this.contentAdapter = JsonAdapters.adapter(moshi, WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content.class, "content",
                "moshi.adapter(WsEventDto\u2026   emptySet(), \"content\")");
        this.nullableStringAdapter = JsonAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String messageId = null;
        String conversationId = null;
        WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content content = null;
        String timestamp = null;
        // Each pass consumes one name and its value. A repeated key keeps the last value read.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // selectName gives -1 for any name outside the four keys. That case is handled at the
            // bottom of this chain.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName == 3) {
                                // Both a missing timestamp and a JSON null leave it null in the
                                // built response.
                                timestamp = this.nullableStringAdapter.fromJson(jsonReader);
                            }
                        } else {
                            // The whole nested object is read here. Any failure inside it is
                            // thrown from this call and ends this read as well.
                            content = this.contentAdapter.fromJson(jsonReader);
                            if (content == null) {
                                // Both the property name and the JSON key go into the error. This
                                // one fails as soon as the null is seen, not after the object
                                // ends.
                                JsonDataException exception = Util.unexpectedNull("content", "content", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"content\"\u2026       \"content\", reader)");
                                throw exception;
                            }
                        }
                    } else {
                        conversationId = this.stringAdapter.fromJson(jsonReader);
                        if (conversationId == null) {
                            // The Kotlin-side name conversationId and the JSON key conversation_id
                            // differ here, and the error carries both.
                            JsonDataException exception = Util.unexpectedNull("conversationId", "conversation_id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa\u2026conversation_id\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    messageId = this.stringAdapter.fromJson(jsonReader);
                    if (messageId == null) {
                        JsonDataException exception = Util.unexpectedNull("messageId", "message_id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"messageI\u2026    \"message_id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Skipping the value as well as the name keeps nested objects or arrays under an
                // unknown key from being misread as keys of this object.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // The checks below run only after the closing brace, so the keys may arrive in any order.
        jsonReader.endObject();
        // The checks run in a fixed order: message_id, then conversation_id, then content. For
        // example, {"content":{...}} with both ids absent reports message_id.
        if (messageId == null) {
            JsonDataException exception = Util.missingProperty("messageId", "message_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"messageId\", \"message_id\", reader)");
            throw exception;
        } else if (conversationId == null) {
            JsonDataException exception = Util.missingProperty("conversationId", "conversation_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers\u2026conversation_id\", reader)");
            throw exception;
        } else if (content != null) {
            // timestamp is the only argument that may be null here.
            return new WsEventDto.DeliverMessage.Payload.ChatInputResponse(messageId, conversationId, content, timestamp);
        } else {
            JsonDataException exception = Util.missingProperty("content", "content", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"content\", \"content\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        WsEventDto.DeliverMessage.Payload.ChatInputResponse chatInputResponse = (WsEventDto.DeliverMessage.Payload.ChatInputResponse) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null response is refused with this NullPointerException message. Callers that need to
        // write null can wrap the adapter with nullSafe().
        Objects.requireNonNull(chatInputResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All four keys are written in table order, whatever the value holds.
        jsonWriter.beginObject();
        jsonWriter.name("message_id");
        this.stringAdapter.toJson(jsonWriter, chatInputResponse.getMessageId());
        jsonWriter.name("conversation_id");
        this.stringAdapter.toJson(jsonWriter, chatInputResponse.getConversationId());
        jsonWriter.name("content");
        // The nested object is written by the same Moshi-supplied adapter that reads it.
        this.contentAdapter.toJson(jsonWriter, chatInputResponse.getContent());
        jsonWriter.name("timestamp");
        // A null timestamp is still handed on. How it is written is left to nullableStringAdapter
        // and the writer.
        this.nullableStringAdapter.toJson(jsonWriter, chatInputResponse.getTimestamp());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // The capacity 73 is 21 characters for "GeneratedJsonAdapter(", plus 51 for the type name,
        // plus 1 for ')'.
        return JsonStrings.build(new StringBuilder(73), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ChatInputResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
