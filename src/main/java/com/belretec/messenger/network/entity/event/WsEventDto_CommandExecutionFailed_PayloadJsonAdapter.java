/*
 * Converts the JSON payload of a command-execution-failed event to and from
 * WsEventDto.CommandExecutionFailed.Payload. Five keys are read: conversation_id and kind may be
 * null or absent, while error_code, command_id and timestamp must be present and non-null. Values
 * are sorted into locals by their index in the options table, and the required ones are checked
 * after the object ends. toJson writes all five keys back in table order.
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

public final class WsEventDto_CommandExecutionFailed_PayloadJsonAdapter extends JsonAdapter {

    /**
     * Indices: conversation_id 0, error_code 1, command_id 2, timestamp 3, kind 4. The branches in
     * fromJson test these numbers.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    /**
     * Although it is obtained under the conversationId label, this adapter also serves kind; both
     * values are stored without a null check.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public WsEventDto_CommandExecutionFailed_PayloadJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("conversation_id", "error_code", "command_id", "timestamp", "kind");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"conversation_id\", \"e…id\", \"timestamp\", \"kind\")");
        this.options = options;
        JsonAdapter<String> nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "conversationId", "moshi.adapter(String::cl…ySet(), \"conversationId\")");
        this.nullableStringAdapter = nullableStringAdapter;
        // Serves error_code, command_id and timestamp; each value read through it is null-checked
        // in fromJson.
        JsonAdapter<String> stringAdapter = MoshiAdapters.adapter(moshi, String.class, "errorCode", "moshi.adapter(String::cl…Set(),\n      \"errorCode\")");
        this.stringAdapter = stringAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // All locals start null. Because an explicit null on a required key throws during the
        // loop, a null required local afterwards means the key was absent.
        String conversationId = null;
        String errorCode = null;
        String commandId = null;
        String timestamp = null;
        String kind = null;
        while (reader.hasNext()) {
            // selectName returns -1 for any key not listed; a repeated key overwrites the earlier
            // value.
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName != 2) {
                            if (selectName != 3) {
                                if (selectName == 4) {
                                    // A null or absent kind reaches the constructor as null.
                                    kind = this.nullableStringAdapter.fromJson(reader);
                                }
                            } else {
                                timestamp = this.stringAdapter.fromJson(reader);
                                // Unlike the optional timestamp in some other payloads, here a
                                // JSON null timestamp is an error.
                                if (timestamp == null) {
                                    JsonDataException exception = JsonUtil.unexpectedNull("timestamp", "timestamp", reader);
                                    Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"timestam…     \"timestamp\", reader)");
                                    throw exception;
                                }
                            }
                        } else {
                            commandId = this.stringAdapter.fromJson(reader);
                            if (commandId == null) {
                                JsonDataException exception = JsonUtil.unexpectedNull("commandId", "command_id", reader);
                                Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"commandI…    \"command_id\", reader)");
                                throw exception;
                            }
                        }
                    } else {
                        errorCode = this.stringAdapter.fromJson(reader);
                        if (errorCode == null) {
                            JsonDataException exception = JsonUtil.unexpectedNull("errorCode", "error_code", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"errorCod…    \"error_code\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    // conversation_id is optional here, so a null value is kept and no exception
                    // follows.
                    conversationId = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // Skipping name and value keeps the reader on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The checks run error_code, command_id, timestamp, and only the first missing one is
        // reported. For example, {"timestamp":"t"} reports error_code, not command_id.
        if (errorCode == null) {
            JsonDataException exception = JsonUtil.missingProperty("errorCode", "error_code", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"errorCode\", \"error_code\", reader)");
            throw exception;
        } else if (commandId == null) {
            JsonDataException exception = JsonUtil.missingProperty("commandId", "command_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"commandId\", \"command_id\", reader)");
            throw exception;
        } else if (timestamp != null) {
            // The three required strings are non-null here; conversationId and kind may be null.
            return new WsEventDto.CommandExecutionFailed.Payload(conversationId, errorCode, commandId, timestamp, kind);
        } else {
            JsonDataException exception = JsonUtil.missingProperty("timestamp", "timestamp", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"timestamp\", \"timestamp\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value passes the cast and is stopped by requireNonNull.
        WsEventDto.CommandExecutionFailed.Payload payload = (WsEventDto.CommandExecutionFailed.Payload) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("conversation_id");
        // The nullable adapter writes conversation_id and kind, matching how they were read; the
        // required fields go through stringAdapter.
        this.nullableStringAdapter.toJson(writer, payload.getConversationId());
        writer.name("error_code");
        this.stringAdapter.toJson(writer, payload.getErrorCode());
        writer.name("command_id");
        this.stringAdapter.toJson(writer, payload.getCommandId());
        writer.name("timestamp");
        this.stringAdapter.toJson(writer, payload.getTimestamp());
        writer.name("kind");
        this.nullableStringAdapter.toJson(writer, payload.getKind());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // The capacity is 21 characters of prefix, 41 of type name and the closing ')'.
        StringBuilder sb = new StringBuilder(63);
        String result = Strings.buildString(sb, "GeneratedJsonAdapter(", "WsEventDto.CommandExecutionFailed.Payload", ')', "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
