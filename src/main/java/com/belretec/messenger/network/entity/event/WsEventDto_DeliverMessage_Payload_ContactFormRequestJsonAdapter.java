/*
 * Reads and writes a contact-form request as a JSON object with the keys message_id,
 * conversation_id and timestamp, producing a WsEventDto.DeliverMessage.Payload.ContactFormRequest.
 * message_id and conversation_id share one String adapter and must be present and non-null, while
 * timestamp has its own adapter and may be absent or null. fromJson fills the locals by key index,
 * skipping unknown keys, and then checks the required fields once the object is closed. toJson
 * writes the three keys in the order of the options table.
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

public final class WsEventDto_DeliverMessage_Payload_ContactFormRequestJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is message_id, 1 is conversation_id and 2 is timestamp, and the branches in fromJson
     * rely on this order.
     */
    private final JsonReader.Options options;
    /**
     * Used for both message_id and conversation_id; it is looked up once, under the messageId
     * property name.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> timestampAdapter;
    
    public WsEventDto_DeliverMessage_Payload_ContactFormRequestJsonAdapter(final Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("message_id", "conversation_id", "timestamp");
        this.stringAdapter = AdapterLookup.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl\u2026Set(),\n      \"messageId\")");
        this.timestampAdapter = AdapterLookup.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
    }
    
    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        // The reader must be at the start of an object; each local starts as null so that missing
        // keys can be found after the loop.
        reader.beginObject();
        String messageId = null;
        String conversationId = null;
        String timestamp = null;
        while (reader.hasNext()) {
            // For {"message_id":"m1","conversation_id":"c1","timestamp":null,"x":0}, selectName
            // gives 0, 1 and 2, then -1 for x, which is skipped.
            final int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            continue;
                        }
                        // No null check: a JSON null or an absent timestamp reaches the
                        // constructor as null.
                        timestamp = this.timestampAdapter.fromJson(reader);
                    }
                    else {
                        // A repeated key replaces the earlier value, so the last occurrence wins.
                        conversationId = this.stringAdapter.fromJson(reader);
                        if (conversationId != null) {
                            continue;
                        }
                        // An explicit JSON null is rejected at once, and the error names the
                        // property and its JSON key.
                        final JsonDataException unexpectedNull = Util.unexpectedNull("conversationId", "conversation_id", reader);
                        throw unexpectedNull;
                    }
                }
                else {
                    messageId = this.stringAdapter.fromJson(reader);
                    if (messageId != null) {
                        continue;
                    }
                    final JsonDataException unexpectedNull2 = Util.unexpectedNull("messageId", "message_id", reader);
                    throw unexpectedNull2;
                }
            }
            else {
                // Unknown field: skip its name and value
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // message_id is checked before conversation_id, so when both are missing the error names
        // message_id.
        if (messageId == null) {
            final JsonDataException missingProperty = Util.missingProperty("messageId", "message_id", reader);
            throw missingProperty;
        }
        if (conversationId != null) {
            return new WsEventDto.DeliverMessage.Payload.ContactFormRequest(messageId, conversationId, timestamp);
        }
        final JsonDataException missingProperty2 = Util.missingProperty("conversationId", "conversation_id", reader);
        throw missingProperty2;
    }
    
    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        final WsEventDto.DeliverMessage.Payload.ContactFormRequest contactFormRequest = (WsEventDto.DeliverMessage.Payload.ContactFormRequest) value;
        // A null value throws NullPointerException with this message; nullable output needs the
        // adapter wrapped with nullSafe().
        Objects.requireNonNull(contactFormRequest, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Key names and order match the options table, so fromJson accepts what is written here.
        writer.beginObject();
        writer.name("message_id");
        this.stringAdapter.toJson(writer, contactFormRequest.getMessageId());
        writer.name("conversation_id");
        this.stringAdapter.toJson(writer, contactFormRequest.getConversationId());
        writer.name("timestamp");
        this.timestampAdapter.toJson(writer, contactFormRequest.getTimestamp());
        writer.endObject();
    }
    
    @Override
    public final String toString() {
        // The capacity of 74 is 21 characters of prefix, 52 of type name and 1 for the closing
        // parenthesis.
        return AdapterToString.build(new StringBuilder(74), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ContactFormRequest", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
