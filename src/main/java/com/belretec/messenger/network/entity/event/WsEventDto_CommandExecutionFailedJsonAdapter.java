/*
 * Converts a command-execution-failed event envelope, an id plus a nested payload object, to and
 * from WsEventDto.CommandExecutionFailed. The id uses a String adapter. The payload is handed to
 * whatever adapter Moshi supplies for WsEventDto.CommandExecutionFailed.Payload, so this class
 * never looks inside it. Both keys are required and non-null, and unknown keys are skipped.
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

public final class WsEventDto_CommandExecutionFailedJsonAdapter extends JsonAdapter {

    /**
     * The nested object is delegated to this adapter; any rules about the payload's own fields are
     * enforced by it, not here.
     */
    private final JsonAdapter<WsEventDto.CommandExecutionFailed.Payload> payloadAdapter;

    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    public WsEventDto_CommandExecutionFailedJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is id and index 1 is payload.
        JsonReader.Options options = JsonReader.Options.of("id", "payload");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"payload\")");
        this.options = options;
        JsonAdapter<String> stringAdapter = MoshiAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
        this.stringAdapter = stringAdapter;
        // Looked up once in the constructor so that every fromJson and toJson call reuses the same
        // delegate.
        JsonAdapter<WsEventDto.CommandExecutionFailed.Payload> payloadAdapter = MoshiAdapters.adapter(moshi, WsEventDto.CommandExecutionFailed.Payload.class, "payload", "moshi.adapter(WsEventDto…a, emptySet(), \"payload\")");
        this.payloadAdapter = payloadAdapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String id = null;
        WsEventDto.CommandExecutionFailed.Payload payload = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName == 1) {
                        // The delegate consumes the whole nested object, leaving the reader at the
                        // next key of the envelope.
                        payload = this.payloadAdapter.fromJson(reader);
                        // A JSON null for payload is rejected here, whatever the delegate returns
                        // for it.
                        if (payload == null) {
                            JsonDataException exception = JsonUtil.unexpectedNull("payload", "payload", reader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"payload\"…       \"payload\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    id = this.stringAdapter.fromJson(reader);
                    // An explicit null id fails at once rather than being treated as missing.
                    if (id == null) {
                        JsonDataException exception = JsonUtil.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Skipping both name and value keeps unknown keys, such as a type field, from
                // breaking the loop.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // id is checked before payload, so an empty object {} reports the missing id.
        if (id == null) {
            JsonDataException exception = JsonUtil.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
            throw exception;
        } else if (payload != null) {
            // Both parts are non-null here; the envelope simply wraps them.
            return new WsEventDto.CommandExecutionFailed(id, payload);
        } else {
            JsonDataException exception = JsonUtil.missingProperty("payload", "payload", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"payload\", \"payload\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        // A null value survives the cast and is rejected by requireNonNull two lines below.
        WsEventDto.CommandExecutionFailed commandExecutionFailed = (WsEventDto.CommandExecutionFailed) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(commandExecutionFailed, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, commandExecutionFailed.getId());
        writer.name("payload");
        // Writing the payload goes through the same delegate used for reading, so both directions
        // share its rules.
        this.payloadAdapter.toJson(writer, commandExecutionFailed.getPayload());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // The capacity is 21 characters of prefix, 33 of type name and 1 for ')'.
        StringBuilder sb = new StringBuilder(55);
        String result = Strings.buildString(sb, "GeneratedJsonAdapter(", "WsEventDto.CommandExecutionFailed", ')', "StringBuilder(capacity).…builderAction).toString()");
        return result;
    }
}
