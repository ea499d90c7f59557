/*
 * Converts the JSON of an agent-assignment-request payload to and from
 * WsEventDto.AgentAssignmentRequested.Payload. fromJson reads conversation_id, which must be
 * present and non-null, and timestamp, which may be null or absent, and skips any other key.
 * toJson writes both keys back in that order.
 */
package com.belretec.messenger.network.entity.event;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.belretec.messenger.core.MoshiAdapters;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.Strings;

import java.util.Objects;

public final class WsEventDto_AgentAssignmentRequested_PayloadJsonAdapter extends JsonAdapter {

    /**
     * Index 0 is conversation_id and index 1 is timestamp, matching the numbers tested in
     * fromJson.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<String> stringAdapter;

    public WsEventDto_AgentAssignmentRequested_PayloadJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("conversation_id", "timestamp");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"conversation_id\", \"timestamp\")");
        this.options = options;
        // Reads and writes conversation_id; fromJson adds the null check itself.
        JsonAdapter<String> stringAdapter = MoshiAdapters.adapter(moshi, String.class, "conversationId", "moshi.adapter(String::cl…,\n      \"conversationId\")");
        this.stringAdapter = stringAdapter;
        // Reads and writes timestamp, whose null value is kept.
        JsonAdapter<String> nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String conversationId = null;
        String timestamp = null;
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options; a repeated key overwrites the
            // earlier value.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        timestamp = this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    conversationId = this.stringAdapter.fromJson(reader);
                    // An explicit null is rejected at once with unexpectedNull instead of being
                    // treated as absent.
                    if (conversationId == null) {
                        JsonDataException exception = JsonUtil.unexpectedNull("conversationId", "conversation_id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa…conversation_id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Skipping both name and value keeps the reader aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // conversationId can only be null here if the key never appeared, because an explicit null
        // has already thrown. For example, {"timestamp":"t"} ends in missingProperty for
        // conversation_id.
        if (conversationId != null) {
            return new WsEventDto.AgentAssignmentRequested.Payload(conversationId, timestamp);
        }
        JsonDataException exception = JsonUtil.missingProperty("conversationId", "conversation_id", reader);
        Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers…conversation_id\", reader)");
        throw exception;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes the cast and is caught by requireNonNull on the next line but one.
        WsEventDto.AgentAssignmentRequested.Payload payload = (WsEventDto.AgentAssignmentRequested.Payload) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("conversation_id");
        this.stringAdapter.toJson(writer, payload.getConversationId());
        writer.name("timestamp");
        this.nullableStringAdapter.toJson(writer, payload.getTimestamp());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // The capacity is 21 characters for "GeneratedJsonAdapter(", 43 for the type name and 1
        // for ')'.
        StringBuilder sb = new StringBuilder(65);
        String result = Strings.buildString(sb, "GeneratedJsonAdapter(", "WsEventDto.AgentAssignmentRequested.Payload", ')', "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
