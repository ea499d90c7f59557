/*
 * Reads and writes a chat-menu response as a JSON object with the keys message_id,
 * conversation_id, content and timestamp, producing a
 * WsEventDto.DeliverMessage.Payload.ChatMenuResponse. The nested content object is handed to an
 * adapter for ChatMenuResponse.Content from the same Moshi, so the nested object's own rules are
 * applied inside that call. message_id, conversation_id and content must be present and non-null,
 * while timestamp may be absent or null. The key order in options, the index branches in fromJson
 * and the writer calls in toJson must stay in step.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import java.io.IOException;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.AdapterToString;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_ChatMenuResponseJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    /**
     * Shared by message_id and conversation_id because both are plain strings; it is looked up
     * once, under the messageId property name.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content> contentAdapter;
    /**
     * Kept apart from stringAdapter; the timestamp read in fromJson has no null check.
     */
    private final JsonAdapter<String> timestampAdapter;
    
    public WsEventDto_DeliverMessage_Payload_ChatMenuResponseJsonAdapter(final Moshi moshi) {
        super();
        // Index order used by the branches below: 0 message_id, 1 conversation_id, 2 content, 3
        // timestamp.
        this.options = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
        this.stringAdapter = AdapterLookup.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl\u2026Set(),\n      \"messageId\")");
        this.contentAdapter = AdapterLookup.adapter(moshi, WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content.class, "content", "moshi.adapter(WsEventDto\u2026   emptySet(), \"content\")");
        this.timestampAdapter = AdapterLookup.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
    }
    
    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        // The reader must be at the start of an object; the locals start as null so that missing
        // keys show up after the loop.
        reader.beginObject();
        String messageId = null;
        String conversationId = null;
        WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content content = null;
        String timestamp = null;
        while (reader.hasNext()) {
            // For {"message_id":"m1","conversation_id":"c1","content":{},"extra":1}, selectName
            // gives 0, 1 and 2, then -1 for extra, which the else branch skips.
            final int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                continue;
                            }
                            // A null or absent timestamp stays null and is passed to the
                            // constructor as it is.
                            timestamp = this.timestampAdapter.fromJson(reader);
                        }
                        else {
                            // The whole nested object is read by contentAdapter, which consumes it
                            // from the reader before the loop moves to the next key.
                            content = this.contentAdapter.fromJson(reader);
                            if (content == null) {
                                // A JSON null for content is rejected at once, and the error names
                                // both the property and the JSON key.
                                final JsonDataException unexpectedNull = Util.unexpectedNull("content", "content", reader);
                                throw unexpectedNull;
                            }
                        }
                    }
                    else {
                        // A repeated key replaces the earlier value, while a JSON null stops
                        // parsing with a JsonDataException.
                        conversationId = this.stringAdapter.fromJson(reader);
                        if (conversationId == null) {
                            final JsonDataException unexpectedNull2 = Util.unexpectedNull("conversationId", "conversation_id", reader);
                            throw unexpectedNull2;
                        }
                    }
                }
                else {
                    messageId = this.stringAdapter.fromJson(reader);
                    if (messageId == null) {
                        final JsonDataException unexpectedNull3 = Util.unexpectedNull("messageId", "message_id", reader);
                        throw unexpectedNull3;
                    }
                }
            }
            else {
                // Unknown field: skip its name and value
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Required fields are checked in the order message_id, conversation_id, content, so the
        // first missing one in that order is the one reported.
        if (messageId == null) {
            final JsonDataException missingProperty = Util.missingProperty("messageId", "message_id", reader);
            throw missingProperty;
        }
        if (conversationId == null) {
            final JsonDataException missingProperty2 = Util.missingProperty("conversationId", "conversation_id", reader);
            throw missingProperty2;
        }
        if (content != null) {
            return new WsEventDto.DeliverMessage.Payload.ChatMenuResponse(messageId, conversationId, content, timestamp);
        }
        final JsonDataException missingProperty3 = Util.missingProperty("content", "content", reader);
        throw missingProperty3;
    }
    
    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        final WsEventDto.DeliverMessage.Payload.ChatMenuResponse chatMenuResponse = (WsEventDto.DeliverMessage.Payload.ChatMenuResponse) value;
        // A null value throws NullPointerException with this message; nullable output needs the
        // adapter wrapped with nullSafe().
        Objects.requireNonNull(chatMenuResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Writes all four keys in the same order as the options table, with conversation_id going
        // through the shared stringAdapter.
        writer.beginObject();
        writer.name("message_id");
        this.stringAdapter.toJson(writer, chatMenuResponse.getMessageId());
        writer.name("conversation_id");
        this.stringAdapter.toJson(writer, chatMenuResponse.getConversationId());
        writer.name("content");
        this.contentAdapter.toJson(writer, chatMenuResponse.getContent());
        writer.name("timestamp");
        this.timestampAdapter.toJson(writer, chatMenuResponse.getTimestamp());
        writer.endObject();
    }
    
    @Override
    public final String toString() {
        // The capacity of 72 is 21 characters of prefix, 50 of type name and 1 for the closing
        // parenthesis.
        return AdapterToString.build(new StringBuilder(72), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ChatMenuResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
