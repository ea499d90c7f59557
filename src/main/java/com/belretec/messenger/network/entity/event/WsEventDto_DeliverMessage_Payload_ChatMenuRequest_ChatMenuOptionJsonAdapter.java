/*
 * Converts a single chat menu option, the JSON keys id and label, to and from
 * WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption through Moshi. One String
 * adapter reads and writes both keys, and both must be present and non-null. fromJson records the
 * values as their names appear and skips other keys. After endObject it builds the option or
 * throws, naming the first missing key. toJson writes id then label.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonStrings;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_ChatMenuRequest_ChatMenuOptionJsonAdapter extends JsonAdapter {
    /**
     * Position 0 is id and position 1 is label, matching the branches in fromJson.
     */
    private final JsonReader.Options options;
    /**
     * Shared by id and label. fromJson treats a null from it as an error for both.
     */
    private final JsonAdapter<String> stringAdapter;

    public WsEventDto_DeliverMessage_Payload_ChatMenuRequest_ChatMenuOptionJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("id", "label");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"label\")");
        this.options = options;
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String id = null;
        String label = null;
        // Keys may come in any order. A repeated key keeps its last value.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // Besides -1, only 0 and 1 can come back from a two-name table.
                if (selectName != 0) {
                    if (selectName == 1) {
                        label = this.stringAdapter.fromJson(jsonReader);
                        if (label == null) {
                            // {"label":null} fails here at once, before any missing-id check runs.
                            JsonDataException exception = Util.unexpectedNull("label", "label", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"label\", \u2026bel\",\n            reader)");
                            throw exception;
                        }
                    }
                } else {
                    id = this.stringAdapter.fromJson(jsonReader);
                    if (id == null) {
                        // Here the property name and the JSON key are the same, so the error shows
                        // "id" twice.
                        JsonDataException exception = Util.unexpectedNull("id", "id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Unknown keys, such as a "description" field, are skipped name and value
                // together, so parsing continues.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // The object is closed before the checks, so a key arriving last is still counted.
        jsonReader.endObject();
        // id is checked before label, so {} reports id as missing.
        if (id == null) {
            JsonDataException exception = Util.missingProperty("id", "id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
            throw exception;
        } else if (label != null) {
            return new WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption(id, label);
        } else {
            JsonDataException exception = Util.missingProperty("label", "label", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"label\", \"label\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption chatMenuOption = (WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null option fails with a NullPointerException and this message.
        Objects.requireNonNull(chatMenuOption, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Both keys are always written, id first.
        jsonWriter.beginObject();
        jsonWriter.name("id");
        this.stringAdapter.toJson(jsonWriter, chatMenuOption.getId());
        jsonWriter.name("label");
        this.stringAdapter.toJson(jsonWriter, chatMenuOption.getLabel());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // The capacity 86 is 21 characters for "GeneratedJsonAdapter(", plus 64 for the type name,
        // plus 1 for ')'.
        return JsonStrings.build(new StringBuilder(86), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
