/*
 * Converts the payload of a delivered form-request message between JSON and a FormRequest object
 * using Moshi. The constructor resolves one adapter per property type and a fixed table of the
 * four JSON names. fromJson walks the object once, matches each name against that table, hands the
 * value to the matching adapter and keeps the results in locals, then checks the required
 * properties and builds the object. toJson writes the same four names in a fixed order through the
 * same adapters. The nested content object is decoded by whatever adapter Moshi supplies for
 * Content, so its own rules live in that adapter.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.StringBuilders;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_FormRequestJsonAdapter extends JsonAdapter {
    /**
     * Shared by message_id and conversation_id; both reads reject a null result.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.FormRequest.Content> contentAdapter;
    /**
     * Used only for timestamp, and its result is stored without a null check, so an absent or
     * JSON-null timestamp reaches the constructor as null.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    /**
     * Indexed by position: message_id is 0, conversation_id 1, content 2 and timestamp 3. The
     * branches in fromJson rely on this order, so reordering the names here means changing those
     * indexes.
     */
    private final JsonReader.Options options;

    public WsEventDto_DeliverMessage_Payload_FormRequestJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"message_id\", \"conver\u2026  \"content\", \"timestamp\")");
        this.options = readerOptions;
        // Adapters are resolved once here and reused on every fromJson and toJson call.
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl\u2026Set(),\n      \"messageId\")");
        this.contentAdapter = MoshiAdapters.adapter(moshi, WsEventDto.DeliverMessage.Payload.FormRequest.Content.class, "content",
                "moshi.adapter(WsEventDto\u2026tySet(),\n      \"content\")");
        this.nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All four locals start null, so after the loop null means the property was never seen. An
        // explicit JSON null for a required property is rejected inside the loop instead, which
        // gives unexpectedNull rather than missingProperty.
        String messageId = null;
        String conversationId = null;
        WsEventDto.DeliverMessage.Payload.FormRequest.Content content = null;
        String timestamp = null;
        while (reader.hasNext()) {
            // Returns the name's position in options, or -1 when it is not one of the four; for
            // example "conversation_id" gives 1. A repeated name is read again, and the later
            // value overwrites the earlier one.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    messageId = this.stringAdapter.fromJson(reader);
                    if (messageId == null) {
                        JsonDataException exception = Util.unexpectedNull("messageId", "message_id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"messageI\u2026    \"message_id\", reader)");
                        throw exception;
                    }
                } else if (index != 1) {
                    if (index == 2) {
                        content = this.contentAdapter.fromJson(reader);
                        if (content == null) {
                            JsonDataException exception = Util.unexpectedNull("content", "content", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"content\"\u2026       \"content\", reader)");
                            throw exception;
                        }
                    } else if (index == 3) {
                        timestamp = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    conversationId = this.stringAdapter.fromJson(reader);
                    if (conversationId == null) {
                        JsonDataException exception = Util.unexpectedNull("conversationId", "conversation_id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa\u2026conversation_id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Unknown property: skip its name and value.
                reader.skipName();
                // Skipping the value as well keeps the reader positioned at the next name, even
                // when the unknown value is a nested object or array.
                reader.skipValue();
            }
        }
        // Required checks run only after the whole object is consumed, so the order of properties
        // in the JSON does not matter.
        reader.endObject();
        // Because of this check order, when several required properties are absent the error names
        // message_id first, then conversation_id, then content.
        if (messageId == null) {
            JsonDataException exception = Util.missingProperty("messageId", "message_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"messageId\", \"message_id\", reader)");
            throw exception;
        } else if (conversationId == null) {
            JsonDataException exception = Util.missingProperty("conversationId", "conversation_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers\u2026conversation_id\", reader)");
            throw exception;
        } else if (content != null) {
            // Only timestamp may be null at this point.
            return new WsEventDto.DeliverMessage.Payload.FormRequest(messageId, conversationId, content, timestamp);
        } else {
            JsonDataException exception = Util.missingProperty("content", "content", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"content\", \"content\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // The cast runs before the null check: a null value passes the cast and is then rejected
        // by requireNonNull, while an object of another type fails with ClassCastException.
        WsEventDto.DeliverMessage.Payload.FormRequest formRequest = (WsEventDto.DeliverMessage.Payload.FormRequest) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(formRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // name is called for all four properties in options order, with no branch. Whether a null
        // timestamp actually appears in the output is left to the writer and the adapter.
        jsonWriter.beginObject();
        jsonWriter.name("message_id");
        this.stringAdapter.toJson(jsonWriter, formRequest.getMessageId());
        jsonWriter.name("conversation_id");
        this.stringAdapter.toJson(jsonWriter, formRequest.getConversationId());
        jsonWriter.name("content");
        this.contentAdapter.toJson(jsonWriter, formRequest.getContent());
        jsonWriter.name("timestamp");
        this.nullableStringAdapter.toJson(jsonWriter, formRequest.getTimestamp());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Builds a fixed label that names the target type through the shared StringBuilders
        // helper; it does not depend on any adapter state.
        return StringBuilders.build(new StringBuilder(67), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Payload.FormRequest",
                ')', "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
