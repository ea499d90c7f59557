/*
 * Converts between a JSON object with the keys reply_to_message_id and chosen_option_id and a
 * WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content holding those two strings. Both keys
 * go through a single String adapter and both are required: a JSON null fails inside the read
 * loop, and an absent key fails after the closing brace. Unknown keys are skipped, and toJson
 * writes the same two keys in table order.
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

public final class WsEventDto_DeliverMessage_Payload_ChatMenuResponse_ContentJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    
    public WsEventDto_DeliverMessage_Payload_ChatMenuResponse_ContentJsonAdapter(final Moshi moshi) {
        super();
        // Index 0 is reply_to_message_id and 1 is chosen_option_id, and the branches in fromJson
        // test these numbers.
        this.options = JsonReader.Options.of("reply_to_message_id", "chosen_option_id");
        // One String adapter serves both fields, looked up under the replyToMessageId property
        // name only.
        this.stringAdapter = AdapterLookup.adapter(moshi, String.class, "replyToMessageId", "moshi.adapter(String::cl\u2026      \"replyToMessageId\")");
    }
    
    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        // The reader must be at the start of an object; both locals start as null so that absence
        // can be detected afterwards.
        reader.beginObject();
        String replyToMessageId = null;
        String chosenOptionId = null;
        while (reader.hasNext()) {
            // For {"chosen_option_id":"o2","reply_to_message_id":"m1"}, selectName returns 1 and
            // then 0, so the keys may come in any order.
            final int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        continue;
                    }
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    chosenOptionId = this.stringAdapter.fromJson(reader);
                    if (chosenOptionId != null) {
                        continue;
                    }
                    // A JSON null fails here, at its position in the input, with the property and
                    // key named in the error.
                    final JsonDataException unexpectedNull = Util.unexpectedNull("chosenOptionId", "chosen_option_id", reader);
                    throw unexpectedNull;
                }
                else {
                    replyToMessageId = this.stringAdapter.fromJson(reader);
                    if (replyToMessageId != null) {
                        continue;
                    }
                    final JsonDataException unexpectedNull2 = Util.unexpectedNull("replyToMessageId", "reply_to_message_id", reader);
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
        // reply_to_message_id is checked first, so when both keys are missing the error names it.
        if (replyToMessageId == null) {
            final JsonDataException missingProperty = Util.missingProperty("replyToMessageId", "reply_to_message_id", reader);
            throw missingProperty;
        }
        if (chosenOptionId != null) {
            return new WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content(replyToMessageId, chosenOptionId);
        }
        final JsonDataException missingProperty2 = Util.missingProperty("chosenOptionId", "chosen_option_id", reader);
        throw missingProperty2;
    }
    
    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        final WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content content = (WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content) value;
        // A null value throws NullPointerException with this message instead of writing a JSON
        // null.
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("reply_to_message_id");
        this.stringAdapter.toJson(writer, content.getReplyToMessageId());
        writer.name("chosen_option_id");
        this.stringAdapter.toJson(writer, content.getChosenOptionId());
        writer.endObject();
    }
    
    @Override
    public final String toString() {
        // The capacity of 80 is 21 characters of prefix, 58 of type name and 1 for the closing
        // parenthesis.
        return AdapterToString.build(new StringBuilder(80), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ChatMenuResponse.Content", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
