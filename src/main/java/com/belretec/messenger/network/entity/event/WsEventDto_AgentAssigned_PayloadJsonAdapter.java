/*
 * Converts the JSON of an agent-assigned event payload to and from
 * WsEventDto.AgentAssigned.Payload using Moshi's streaming reader and writer. The constructor
 * builds the key table and two String adapters once. fromJson matches each key against that table
 * and fills five locals, then checks the required ones. toJson writes the same five keys back in a
 * fixed order. id, name and conversation_id must be present and non-null, while avatar_url and
 * timestamp may be null or absent.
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

public final class WsEventDto_AgentAssigned_PayloadJsonAdapter extends JsonAdapter {

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * The order of names here fixes the indices selectName returns (id 0, name 1, avatar_url 2,
     * conversation_id 3, timestamp 4). The branches in fromJson test those numbers, so reordering
     * this list means changing them too.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public WsEventDto_AgentAssigned_PayloadJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("id", "name", "avatar_url", "conversation_id", "timestamp");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"name\", \"avatar…rsation_id\", \"timestamp\")");
        this.options = options;
        // Used for id, name and conversation_id; fromJson checks every value read through it for
        // null itself.
        JsonAdapter<String> stringAdapter = MoshiAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = stringAdapter;
        // Used for avatar_url and timestamp, whose null values are stored as read.
        JsonAdapter<String> nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "avatarUrl", "moshi.adapter(String::cl… emptySet(), \"avatarUrl\")");
        this.nullableStringAdapter = nullableStringAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Every field starts as null. An explicit JSON null on a required key throws inside the
        // loop, so after the loop a null required local can only mean the key never appeared.
        String id = null;
        String name = null;
        String avatarUrl = null;
        String conversationId = null;
        String timestamp = null;
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key. A repeated
            // key is read again and overwrites the earlier value.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    timestamp = this.nullableStringAdapter.fromJson(reader);
                                }
                            } else {
                                conversationId = this.stringAdapter.fromJson(reader);
                                // An explicit null fails straight away with unexpectedNull, which
                                // reports a different error from the missingProperty raised for an
                                // absent key after the loop.
                                if (conversationId == null) {
                                    JsonDataException exception = JsonUtil.unexpectedNull("conversationId", "conversation_id", reader);
                                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa…conversation_id\", reader)");
                                    throw exception;
                                }
                            }
                        } else {
                            avatarUrl = this.nullableStringAdapter.fromJson(reader);
                        }
                    } else {
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            JsonDataException exception = JsonUtil.unexpectedNull("name", "name", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"name\", \"name\",\n            reader)");
                            throw exception;
                        }
                    }
                } else {
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException exception = JsonUtil.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Both name and value of an unknown key are consumed so the reader is positioned
                // at the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The checks run in the order id, name, conversation_id, so only the first absent one is
        // reported. For example, {"conversation_id":"c1"} fails on id, not name.
        if (id == null) {
            JsonDataException exception = JsonUtil.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
            throw exception;
        } else if (name == null) {
            JsonDataException exception = JsonUtil.missingProperty("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"name\", \"name\", reader)");
            throw exception;
        } else if (conversationId != null) {
            // The three required values are non-null here; avatarUrl and timestamp pass through as
            // read, possibly null.
            return new WsEventDto.AgentAssigned.Payload(id, name, avatarUrl, conversationId, timestamp);
        } else {
            JsonDataException exception = JsonUtil.missingProperty("conversationId", "conversation_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers…conversation_id\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // The cast comes before the null check. A null value passes the cast and then fails in
        // requireNonNull with the nullSafe hint.
        WsEventDto.AgentAssigned.Payload payload = (WsEventDto.AgentAssigned.Payload) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // All five keys are always written, the optional ones included, in this fixed order
        // whatever order they were read in.
        writer.name("id");
        this.stringAdapter.toJson(writer, payload.getId());
        writer.name("name");
        this.stringAdapter.toJson(writer, payload.getName());
        writer.name("avatar_url");
        this.nullableStringAdapter.toJson(writer, payload.getAvatarUrl());
        writer.name("conversation_id");
        this.stringAdapter.toJson(writer, payload.getConversationId());
        writer.name("timestamp");
        this.nullableStringAdapter.toJson(writer, payload.getTimestamp());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // The capacity is the 21-character "GeneratedJsonAdapter(" prefix, plus the 32-character
        // type name, plus the closing ')'.
        StringBuilder sb = new StringBuilder(54);
        String result = Strings.buildString(sb, "GeneratedJsonAdapter(", "WsEventDto.AgentAssigned.Payload", ')', "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
