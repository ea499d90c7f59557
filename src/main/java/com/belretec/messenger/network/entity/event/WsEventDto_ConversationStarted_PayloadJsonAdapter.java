/*
 * Converts a conversation-started event payload between JSON and
 * WsEventDto.ConversationStarted.Payload, with the keys conversation_id, org_name and timestamp
 * mapped to conversationId, organizationName and timestamp. The constructor builds the key table
 * and String adapters from Moshi once. stringAdapter serves both required text properties, and
 * timestamp has its own adapter. fromJson collects the three values in any key order, rejects a
 * null or missing conversation_id or org_name, and lets timestamp be null or absent. toJson writes
 * all three keys in table order.
 */
package com.belretec.messenger.network.entity.event;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonTextHelper;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.MoshiUtils;

import java.util.Objects;

public final class WsEventDto_ConversationStarted_PayloadJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is conversation_id, 1 is org_name and 2 is timestamp, and these numbers drive the
     * branches in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * The adapter is requested under the name conversationId but is also used for org_name,
     * because both are non-null strings handled the same way.
     */
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<String> timestampAdapter;

    public WsEventDto_ConversationStarted_PayloadJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("conversation_id", "org_name", "timestamp");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"conversation_id\", \"o…name\",\n      \"timestamp\")");
        this.options = options;
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "conversationId", "moshi.adapter(String::cl…,\n      \"conversationId\")");
        this.timestampAdapter = MoshiAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        String str3 = null;
        while (jsonReader.hasNext()) {
            int f0 = jsonReader.selectName(this.options);
            if (f0 != -1) {
                if (f0 != 0) {
                    if (f0 != 1) {
                        if (f0 == 2) {
                            // Timestamp is optional: a JSON null or a missing key both leave str3
                            // null, and a duplicate key keeps the last value.
                            str3 = this.timestampAdapter.fromJson(jsonReader);
                        }
                    } else {
                        // A present org_name must not be null, and the error names both the
                        // property organizationName and the JSON key org_name.
                        str2 = this.stringAdapter.fromJson(jsonReader);
                        if (str2 == null) {
                            JsonDataException unexpectedNull = MoshiUtils.unexpectedNull("organizationName", "org_name", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"organiza…ame\", \"org_name\", reader)");
                            throw unexpectedNull;
                        }
                    }
                } else {
                    str = this.stringAdapter.fromJson(jsonReader);
                    if (str == null) {
                        JsonDataException unexpectedNull2 = MoshiUtils.unexpectedNull("conversationId", "conversation_id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"conversa…conversation_id\", reader)");
                        throw unexpectedNull2;
                    }
                }
            } else {
                // Unknown name: skip it together with its value
                jsonReader.skipName();
                // The whole value is skipped, including nested objects and arrays, so the reader
                // lands on the next key. For example, {"extra":{"a":1},"org_name":"x"} still
                // reaches org_name.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The missing checks run in a fixed order, so an empty object {} reports conversationId
        // and not organizationName, because this check comes first.
        if (str == null) {
            JsonDataException missingProperty = MoshiUtils.missingProperty("conversationId", "conversation_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"convers…conversation_id\", reader)");
            throw missingProperty;
        }
        if (str2 != null) {
            // str3 is passed through as read and may be null, because only the first two arguments
            // are checked.
            return new WsEventDto.ConversationStarted.Payload(str, str2, str3);
        }
        JsonDataException missingProperty2 = MoshiUtils.missingProperty("organizationName", "org_name", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"organiz…      \"org_name\", reader)");
        throw missingProperty2;
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // A wrong runtime type fails at this cast with ClassCastException, and null is caught two
        // lines later by requireNonNull.
        WsEventDto.ConversationStarted.Payload payload = (WsEventDto.ConversationStarted.Payload) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("conversation_id");
        // The same shared adapter writes both string properties, and only the key written before
        // each call tells them apart.
        this.stringAdapter.toJson(jsonWriter, payload.getConversationId());
        jsonWriter.name("org_name");
        this.stringAdapter.toJson(jsonWriter, payload.getOrganizationName());
        jsonWriter.name("timestamp");
        this.timestampAdapter.toJson(jsonWriter, payload.getTimestamp());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 60 is 21 characters for the prefix, 38 for
        // "WsEventDto.ConversationStarted.Payload" and 1 for the parenthesis.
        return JsonTextHelper.wrap(new StringBuilder(60), "GeneratedJsonAdapter(", "WsEventDto.ConversationStarted.Payload", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
