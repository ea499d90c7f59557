/*
 * Converts a conversation-ended event payload between JSON and
 * WsEventDto.ConversationEnded.Payload, mapping the key conversation_id to the property
 * conversationId and timestamp to timestamp. The constructor builds the key table and one String
 * adapter per property from the given Moshi instance, and fromJson and toJson then read only these
 * final fields, so one adapter object can serve many reads and writes. fromJson demands a non-null
 * conversation_id and accepts a missing or null timestamp, while toJson writes both keys for any
 * non-null payload.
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

public final class WsEventDto_ConversationEnded_PayloadJsonAdapter extends JsonAdapter {
    /**
     * Key table whose order fixes the indexes selectName returns: 0 for conversation_id, 1 for
     * timestamp, and -1 for any other key.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> conversationIdAdapter;

    private final JsonAdapter<String> timestampAdapter;

    public WsEventDto_ConversationEnded_PayloadJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("conversation_id", "timestamp");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"conversation_id\", \"timestamp\")");
        this.options = options;
        this.conversationIdAdapter = MoshiAdapters.adapter(moshi, String.class, "conversationId", "moshi.adapter(String::cl…,\n      \"conversationId\")");
        this.timestampAdapter = MoshiAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        String str2 = null;
        while (jsonReader.hasNext()) {
            // Keys are matched by name, not by position, so
            // {"timestamp":"t","conversation_id":"c"} yields 1 and then 0 and still builds the
            // same payload.
            int f0 = jsonReader.selectName(this.options);
            if (f0 != -1) {
                if (f0 != 0) {
                    if (f0 == 1) {
                        // There is no null check here, so an explicit null leaves str2 null,
                        // exactly as an absent key does. A repeated key overwrites the earlier
                        // value.
                        str2 = this.timestampAdapter.fromJson(jsonReader);
                    }
                } else {
                    str = this.conversationIdAdapter.fromJson(jsonReader);
                    // A conversation_id that is present but null fails at once, before the rest of
                    // the object is read, instead of falling through to the missing-property
                    // check.
                    if (str == null) {
                        JsonDataException unexpectedNull = MoshiUtils.unexpectedNull("conversationId", "conversation_id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"conversa…conversation_id\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // Unknown name: skip it together with its value
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Absence can only be detected after the whole object is consumed: if no conversation_id
        // key appeared, str is still null and missingProperty is thrown instead of building the
        // payload.
        if (str != null) {
            return new WsEventDto.ConversationEnded.Payload(str, str2);
        }
        JsonDataException missingProperty = MoshiUtils.missingProperty("conversationId", "conversation_id", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"convers…conversation_id\", reader)");
        throw missingProperty;
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // The cast runs before any check, so a value of another type fails with
        // ClassCastException, while null passes the cast and is stopped by requireNonNull.
        WsEventDto.ConversationEnded.Payload payload = (WsEventDto.ConversationEnded.Payload) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        // Output order is fixed as conversation_id and then timestamp, whatever order the keys had
        // when read.
        jsonWriter.name("conversation_id");
        this.conversationIdAdapter.toJson(jsonWriter, payload.getConversationId());
        jsonWriter.name("timestamp");
        this.timestampAdapter.toJson(jsonWriter, payload.getTimestamp());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 58 is the exact label length: 21 characters of "GeneratedJsonAdapter(", 36 of
        // the type name and 1 for the closing parenthesis.
        return JsonTextHelper.wrap(new StringBuilder(58), "GeneratedJsonAdapter(", "WsEventDto.ConversationEnded.Payload", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
