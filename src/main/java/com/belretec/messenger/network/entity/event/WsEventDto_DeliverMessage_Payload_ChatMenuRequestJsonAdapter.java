/*
 * Converts WsEventDto.DeliverMessage.Payload.ChatMenuRequest to and from a JSON object with the
 * keys message_id, conversation_id, content and timestamp. The two ids share one String adapter,
 * and the nested content object goes to the adapter Moshi supplies for ChatMenuRequest.Content.
 * fromJson collects the values in any key order and skips unknown keys. After the object closes,
 * it requires both ids and content, leaving timestamp optional. toJson writes all four keys in
 * table order through the same adapters.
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

public final class WsEventDto_DeliverMessage_Payload_ChatMenuRequestJsonAdapter extends JsonAdapter {
    /**
     * Key positions drive the branching in fromJson: 0 is message_id, 1 is conversation_id, 2 is
     * content and 3 is timestamp.
     */
    private final JsonReader.Options options;
    /**
     * Reused for both required ids, and fromJson rejects a null from it for each.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Adapts the nested menu content. Its own validation runs inside this adapter's read.
     */
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content> contentAdapter;
    /**
     * Reserved for timestamp, whose null is allowed.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public WsEventDto_DeliverMessage_Payload_ChatMenuRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"message_id\", \"conver\u2026  \"content\", \"timestamp\")");
        this.options = options;
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl\u2026Set(),\n      \"messageId\")");
        this.contentAdapter = JsonAdapters.adapter(moshi, WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content.class, "content",
                "moshi.adapter(WsEventDto\u2026   emptySet(), \"content\")");
        this.nullableStringAdapter = JsonAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String messageId = null;
        String conversationId = null;
        WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content content = null;
        String timestamp = null;
        // Each iteration reads one key and its value. A later duplicate replaces an earlier one.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // A name outside the table comes back as -1 and is skipped in the final branch.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName == 3) {
                                // An absent timestamp and a JSON null both end up as null.
                                timestamp = this.nullableStringAdapter.fromJson(jsonReader);
                            }
                        } else {
                            // The nested object is consumed in full here. An exception from its
                            // adapter ends this read.
                            content = this.contentAdapter.fromJson(jsonReader);
                            if (content == null) {
                                // An explicit null content fails at once, unlike a missing
                                // content, which fails only after endObject.
                                JsonDataException exception = Util.unexpectedNull("content", "content", jsonReader);
                                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"content\"\u2026       \"content\", reader)");
                                throw exception;
                            }
                        }
                    } else {
                        conversationId = this.stringAdapter.fromJson(jsonReader);
                        if (conversationId == null) {
                            // The error names the Kotlin-side property conversationId and the JSON
                            // key conversation_id.
                            JsonDataException exception = Util.unexpectedNull("conversationId", "conversation_id", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa\u2026conversation_id\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    messageId = this.stringAdapter.fromJson(jsonReader);
                    if (messageId == null) {
                        // A null message_id is rejected as soon as it is read, with both forms of
                        // the name in the error.
                        JsonDataException exception = Util.unexpectedNull("messageId", "message_id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"messageI\u2026    \"message_id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // The value is skipped along with the name, so a nested value under an unknown key
                // is passed over whole.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // The missing-key checks wait for the closing brace because keys may arrive in any order.
        jsonReader.endObject();
        // The check order is message_id, then conversation_id, then content. {"message_id":"1"}
        // therefore reports conversation_id.
        if (messageId == null) {
            JsonDataException exception = Util.missingProperty("messageId", "message_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"messageId\", \"message_id\", reader)");
            throw exception;
        } else if (conversationId == null) {
            JsonDataException exception = Util.missingProperty("conversationId", "conversation_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers\u2026conversation_id\", reader)");
            throw exception;
        } else if (content != null) {
            // Only timestamp may be null among these arguments.
            return new WsEventDto.DeliverMessage.Payload.ChatMenuRequest(messageId, conversationId, content, timestamp);
        } else {
            JsonDataException exception = Util.missingProperty("content", "content", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"content\", \"content\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        WsEventDto.DeliverMessage.Payload.ChatMenuRequest chatMenuRequest = (WsEventDto.DeliverMessage.Payload.ChatMenuRequest) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null request is refused with a NullPointerException and this message.
        Objects.requireNonNull(chatMenuRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("message_id");
        this.stringAdapter.toJson(jsonWriter, chatMenuRequest.getMessageId());
        jsonWriter.name("conversation_id");
        this.stringAdapter.toJson(jsonWriter, chatMenuRequest.getConversationId());
        jsonWriter.name("content");
        // The nested content is written by the same adapter used for reading it.
        this.contentAdapter.toJson(jsonWriter, chatMenuRequest.getContent());
        jsonWriter.name("timestamp");
        // timestamp is handed on even when it is null. How it appears in the output is up to
        // nullableStringAdapter and the writer.
        this.nullableStringAdapter.toJson(jsonWriter, chatMenuRequest.getTimestamp());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // The capacity 71 is 21 characters for "GeneratedJsonAdapter(", plus 49 for the type name,
        // plus 1 for ')'.
        return JsonStrings.build(new StringBuilder(71), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ChatMenuRequest", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
