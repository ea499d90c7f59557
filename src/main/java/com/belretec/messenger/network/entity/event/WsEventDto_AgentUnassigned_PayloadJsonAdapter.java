/*
 * Converts the JSON of an agent-unassigned payload to and from WsEventDto.AgentUnassigned.Payload.
 * One String adapter serves all three keys, conversation_id, timestamp and agent_id, and every one
 * is required and non-null. fromJson collects the keys in any order, skipping unknown ones, and
 * checks afterwards for any that are absent. toJson writes the three keys back in a fixed order.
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

public final class WsEventDto_AgentUnassigned_PayloadJsonAdapter extends JsonAdapter {

    /**
     * The indices are conversation_id 0, timestamp 1 and agent_id 2; the branches in fromJson rely
     * on this order.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public WsEventDto_AgentUnassigned_PayloadJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("conversation_id", "timestamp", "agent_id");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"conversation_id\", \"t…stamp\",\n      \"agent_id\")");
        this.options = options;
        // This single adapter handles every field, including timestamp, which is required here,
        // unlike the optional timestamp in the assigned and assignment-requested payloads.
        JsonAdapter<String> stringAdapter = MoshiAdapters.adapter(moshi, String.class, "conversationId", "moshi.adapter(String::cl…,\n      \"conversationId\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String conversationId = null;
        String timestamp = null;
        String agentId = null;
        while (reader.hasNext()) {
            // selectName returns -1 for an unlisted key; a repeated key overwrites the earlier
            // value.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            agentId = this.stringAdapter.fromJson(reader);
                            // An explicit null for agent_id fails at once with unexpectedNull.
                            if (agentId == null) {
                                JsonDataException exception = JsonUtil.unexpectedNull("agentId", "agent_id", reader);
                                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"agentId\"…      \"agent_id\", reader)");
                                throw exception;
                            }
                        }
                    } else {
                        timestamp = this.stringAdapter.fromJson(reader);
                        // Because timestamp is required in this payload, a null value throws
                        // instead of being stored.
                        if (timestamp == null) {
                            JsonDataException exception = JsonUtil.unexpectedNull("timestamp", "timestamp", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"timestam…     \"timestamp\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    conversationId = this.stringAdapter.fromJson(reader);
                    if (conversationId == null) {
                        JsonDataException exception = JsonUtil.unexpectedNull("conversationId", "conversation_id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa…conversation_id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Unknown keys are skipped whole, name then value, so the loop resumes on the next
                // key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The absence checks run conversation_id, timestamp, agent_id, and only the first failure
        // is reported. For example, {"agent_id":"a"} reports conversation_id even though timestamp
        // is also missing.
        if (conversationId == null) {
            JsonDataException exception = JsonUtil.missingProperty("conversationId", "conversation_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers…conversation_id\", reader)");
            throw exception;
        } else if (timestamp == null) {
            JsonDataException exception = JsonUtil.missingProperty("timestamp", "timestamp", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"timestamp\", \"timestamp\", reader)");
            throw exception;
        } else if (agentId != null) {
            // All three values are non-null at this point, since each has passed either its
            // in-loop null check or an absence check.
            return new WsEventDto.AgentUnassigned.Payload(conversationId, timestamp, agentId);
        } else {
            JsonDataException exception = JsonUtil.missingProperty("agentId", "agent_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"agentId\", \"agent_id\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast accepts null, so the null check that follows is what rejects a null value.
        WsEventDto.AgentUnassigned.Payload payload = (WsEventDto.AgentUnassigned.Payload) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // The keys are written in the same order as in options, whatever order they arrived in.
        writer.name("conversation_id");
        this.stringAdapter.toJson(writer, payload.getConversationId());
        writer.name("timestamp");
        this.stringAdapter.toJson(writer, payload.getTimestamp());
        writer.name("agent_id");
        this.stringAdapter.toJson(writer, payload.getAgentId());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // The capacity is 21 characters of prefix, 34 of type name and the closing ')'.
        StringBuilder sb = new StringBuilder(56);
        String result = Strings.buildString(sb, "GeneratedJsonAdapter(", "WsEventDto.AgentUnassigned.Payload", ')', "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
