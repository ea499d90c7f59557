/*
 * Reads and writes a contact-form response as a JSON object with the keys message_id,
 * conversation_id, content and timestamp, producing a
 * WsEventDto.DeliverMessage.Payload.ContactFormResponse. The nested content object is delegated to
 * an adapter for ContactFormResponse.Content from the same Moshi, which consumes that object and
 * applies its own rules. message_id, conversation_id and content must be present and non-null,
 * while timestamp may be absent or null. The key order in options, the branch indices in fromJson
 * and the writer calls in toJson must be changed together.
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

public final class WsEventDto_DeliverMessage_Payload_ContactFormResponseJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    /**
     * Shared by message_id and conversation_id and looked up once, under the messageId property
     * name.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content> contentAdapter;
    /**
     * Separate from stringAdapter; the timestamp read has no null check, so null values pass
     * through.
     */
    private final JsonAdapter<String> timestampAdapter;
    
    public WsEventDto_DeliverMessage_Payload_ContactFormResponseJsonAdapter(final Moshi moshi) {
        super();
        // Index order used by fromJson: 0 message_id, 1 conversation_id, 2 content, 3 timestamp.
        this.options = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
        this.stringAdapter = AdapterLookup.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl\u2026Set(),\n      \"messageId\")");
        this.contentAdapter = AdapterLookup.adapter(moshi, WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content.class, "content", "moshi.adapter(WsEventDto\u2026   emptySet(), \"content\")");
        this.timestampAdapter = AdapterLookup.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
    }
    
    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        // The reader must be at the start of an object; the locals start as null so that absent
        // keys show up after the loop.
        reader.beginObject();
        String messageId = null;
        String conversationId = null;
        WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content content = null;
        String timestamp = null;
        while (reader.hasNext()) {
            // For {"content":{},"message_id":"m1","conversation_id":"c1"}, selectName yields 2, 0
            // and 1; any order is accepted because the checks run after the loop.
            final int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                continue;
                            }
                            // A null or missing timestamp stays null and is handed to the
                            // constructor unchanged.
                            timestamp = this.timestampAdapter.fromJson(reader);
                        }
                        else {
                            // contentAdapter reads the entire nested object, leaving the reader at
                            // the next key of this object.
                            content = this.contentAdapter.fromJson(reader);
                            if (content == null) {
                                // A JSON null for content fails immediately, naming both the
                                // property and the JSON key.
                                final JsonDataException unexpectedNull = Util.unexpectedNull("content", "content", reader);
                                throw unexpectedNull;
                            }
                        }
                    }
                    else {
                        // A repeated key overwrites the earlier value, and a JSON null stops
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
        // Checks run in the order message_id, conversation_id, content, so the first missing field
        // in that order is the one reported.
        if (messageId == null) {
            final JsonDataException missingProperty = Util.missingProperty("messageId", "message_id", reader);
            throw missingProperty;
        }
        if (conversationId == null) {
            final JsonDataException missingProperty2 = Util.missingProperty("conversationId", "conversation_id", reader);
            throw missingProperty2;
        }
        if (content != null) {
            return new WsEventDto.DeliverMessage.Payload.ContactFormResponse(messageId, conversationId, content, timestamp);
        }
        final JsonDataException missingProperty3 = Util.missingProperty("content", "content", reader);
        throw missingProperty3;
    }
    
    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        final WsEventDto.DeliverMessage.Payload.ContactFormResponse contactFormResponse = (WsEventDto.DeliverMessage.Payload.ContactFormResponse) value;
        // A null value throws NullPointerException with this message instead of writing a JSON
        // null.
        Objects.requireNonNull(contactFormResponse, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // All four keys are written in table order, with conversation_id reusing stringAdapter and
        // content written by the nested adapter.
        writer.beginObject();
        writer.name("message_id");
        this.stringAdapter.toJson(writer, contactFormResponse.getMessageId());
        writer.name("conversation_id");
        this.stringAdapter.toJson(writer, contactFormResponse.getConversationId());
        writer.name("content");
        this.contentAdapter.toJson(writer, contactFormResponse.getContent());
        writer.name("timestamp");
        this.timestampAdapter.toJson(writer, contactFormResponse.getTimestamp());
        writer.endObject();
    }
    
    @Override
    public final String toString() {
        // The capacity of 75 is 21 characters of prefix, 53 of type name and 1 for the closing
        // parenthesis.
        return AdapterToString.build(new StringBuilder(75), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ContactFormResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
