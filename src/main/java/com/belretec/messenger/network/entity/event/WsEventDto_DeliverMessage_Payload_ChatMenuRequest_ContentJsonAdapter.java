/*
 * Converts a chat-menu request's content between a JSON object with the keys title, options and
 * message and a WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content value. The constructor
 * gets one adapter per field from the given Moshi, and fromJson and toJson pass each field's value
 * to those adapters. Renaming a key therefore means editing the options table, the index branches
 * and the writer calls together. Reading requires options and message to be present and non-null,
 * while title may be absent or null and reaches the constructor as null.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.AdapterToString;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapterLookup;

import java.util.List;
import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_ChatMenuRequest_ContentJsonAdapter extends JsonAdapter {
    /**
     * Key table for selectName: index 0 is title, 1 is options and 2 is message, and the branch
     * numbers in fromJson depend on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> titleAdapter;
    /**
     * Looked up for the parameterized type List of ChatMenuOption rather than a raw List, so the
     * element type is known when the list is read and written.
     */
    private final JsonAdapter<List<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption>> optionsAdapter;
    private final JsonAdapter<String> messageAdapter;
    
    public WsEventDto_DeliverMessage_Payload_ChatMenuRequest_ContentJsonAdapter(final Moshi moshi) {
        super();
        this.options = JsonReader.Options.of("title", "options", "message");
        // Each lookup passes the Moshi instance, the target type, the property name and a
        // descriptive string; title and message keep separate String adapters.
        this.titleAdapter = AdapterLookup.adapter(moshi, String.class, "title", "moshi.adapter(String::cl\u2026     emptySet(), \"title\")");
        this.optionsAdapter = ParameterizedAdapterLookup.adapter(moshi, Types.newParameterizedType(List.class, WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption.class), "options", "moshi.adapter(Types.newP\u2026tySet(),\n      \"options\")");
        this.messageAdapter = AdapterLookup.adapter(moshi, String.class, "message", "moshi.adapter(String::cl\u2026tySet(),\n      \"message\")");
    }
    
    @Override
    public final Object fromJson(final JsonReader reader) throws IOException {
        // The reader must be positioned at the start of an object; each local starts as null so
        // that an absent key can be detected after the loop.
        reader.beginObject();
        String title = null;
        List<WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption> optionList = null;
        String message = null;
        while (reader.hasNext()) {
            // selectName returns the index of the matching key in options, or -1 when the name is
            // not in the table; for {"title":"Pick","options":[],"message":"m"} it yields 0, 1 and
            // 2 in turn.
            final int selectName = reader.selectName(this.options);
            // Unrecognised keys are dropped instead of rejected, so extra fields in the input do
            // not stop parsing.
            if (selectName == -1) {
                // Unknown field: skip its name and value
                reader.skipName();
                reader.skipValue();
            }
            else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName != 2) {
                        continue;
                    }
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    message = this.messageAdapter.fromJson(reader);
                    if (message != null) {
                        continue;
                    }
                    // An explicit JSON null for message fails at once with a JsonDataException
                    // that names the property and its JSON key, without waiting for the
                    // missing-property check.
                    final JsonDataException unexpectedNull = Util.unexpectedNull("message", "message", reader);
                    throw unexpectedNull;
                }
                else {
                    optionList = this.optionsAdapter.fromJson(reader);
                    if (optionList != null) {
                        continue;
                    }
                    final JsonDataException unexpectedNull2 = Util.unexpectedNull("options_", "options", reader);
                    throw unexpectedNull2;
                }
            }
            else {
                // No null check here: a JSON null or an absent title is passed to the constructor
                // as null.
                title = this.titleAdapter.fromJson(reader);
            }
        }
        // Required fields are checked only after the closing brace is consumed, so the keys may
        // arrive in any order.
        reader.endObject();
        // options is checked before message, so an object missing both reports options.
        if (optionList != null) {
            if (message != null) {
                return new WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content(title, optionList, message);
            }
            final JsonDataException missingProperty = Util.missingProperty("message", "message", reader);
            throw missingProperty;
        }
        else {
            final JsonDataException missingProperty2 = Util.missingProperty("options_", "options", reader);
            throw missingProperty2;
        }
    }
    
    @Override
    public final void toJson(final JsonWriter writer, final Object value) throws IOException {
        final WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content content = (WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content) value;
        // A null value throws NullPointerException with this message; callers that need null
        // output must wrap the adapter with nullSafe().
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Writes all three keys in the fixed order title, options, message through the same
        // adapters used for reading, so the names match those fromJson accepts.
        writer.beginObject();
        writer.name("title");
        this.titleAdapter.toJson(writer, content.getTitle());
        writer.name("options");
        this.optionsAdapter.toJson(writer, content.getOptions());
        writer.name("message");
        this.messageAdapter.toJson(writer, content.getMessage());
        writer.endObject();
    }
    
    @Override
    public final String toString() {
        // The initial capacity of 79 is the length of the assembled parts: 21 characters of
        // prefix, 57 of type name and 1 for the closing parenthesis.
        return AdapterToString.build(new StringBuilder(79), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
