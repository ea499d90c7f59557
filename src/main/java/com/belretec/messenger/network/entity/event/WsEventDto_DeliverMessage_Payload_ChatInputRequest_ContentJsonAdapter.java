/*
 * Converts JSON objects with the keys message, label and placeholder to and from
 * WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content values through Moshi. The constructor
 * builds the key table and the two String adapters once, and both directions reuse them. fromJson
 * matches each name against the table and keeps each value in a local. It builds the Content only
 * after endObject, and only when message and label are both present and non-null. toJson writes
 * the same three keys in a fixed order, so what it writes can be read back by fromJson.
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

public final class WsEventDto_DeliverMessage_Payload_ChatInputRequest_ContentJsonAdapter extends JsonAdapter {
    /**
     * The order of these names is the index selectName returns: 0 is message, 1 is label and 2 is
     * placeholder. The branches in fromJson depend on that order, so the two must change together.
     */
    private final JsonReader.Options options;
    /**
     * Shared by message and label, which are both required, so fromJson rejects a null from this
     * adapter for either key.
     */
    private final JsonAdapter<String> stringAdapter;
    /**
     * Used only for placeholder, where a null result is kept rather than rejected.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public WsEventDto_DeliverMessage_Payload_ChatInputRequest_ContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("message", "label", "placeholder");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"message\", \"label\", \"placeholder\")");
        this.options = options;
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "message", "moshi.adapter(String::cl\u2026tySet(),\n      \"message\")");
        this.nullableStringAdapter = JsonAdapters.adapter(moshi, String.class, "placeholder", "moshi.adapter(String::cl\u2026mptySet(), \"placeholder\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String message = null;
        String label = null;
        String placeholder = null;
        // Reading the same key twice overwrites the earlier value, so {"label":"a","label":"b"}
        // ends with label "b".
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means the name is not in the key table.
            if (selectName != -1) {
                if (selectName != 0) {
                    if (selectName != 1) {
                        if (selectName == 2) {
                            // An explicit null and a missing key both leave placeholder as null,
                            // and the Content accepts that.
                            placeholder = this.nullableStringAdapter.fromJson(jsonReader);
                        }
                    } else {
                        label = this.stringAdapter.fromJson(jsonReader);
                        // A JSON null for a required key fails at once with a JsonDataException
                        // naming the key, before the rest of the object is read.
                        if (label == null) {
                            JsonDataException exception = Util.unexpectedNull("label", "label", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"label\", \u2026bel\",\n            reader)");
                            throw exception;
                        }
                    }
                } else {
                    message = this.stringAdapter.fromJson(jsonReader);
                    if (message == null) {
                        JsonDataException exception = Util.unexpectedNull("message", "message", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"message\"\u2026       \"message\", reader)");
                        throw exception;
                    }
                }
            } else {
                // The name and its value are both skipped, so the reader is left on the next name.
                // For example {"extra":1,"message":"m","label":"l"} still parses.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // The object is fully consumed before the required keys are checked, so a key may appear
        // anywhere in the object.
        jsonReader.endObject();
        // message is checked before label, so {"placeholder":"x"} reports message as the missing
        // property.
        if (message == null) {
            JsonDataException exception = Util.missingProperty("message", "message", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"message\", \"message\", reader)");
            throw exception;
        } else if (label != null) {
            return new WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content(message, label, placeholder);
        } else {
            JsonDataException exception = Util.missingProperty("label", "label", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"label\", \"label\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content content = (WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails with a NullPointerException carrying this message instead of writing
        // anything.
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("message");
        this.stringAdapter.toJson(jsonWriter, content.getMessage());
        jsonWriter.name("label");
        this.stringAdapter.toJson(jsonWriter, content.getLabel());
        jsonWriter.name("placeholder");
        // placeholder is passed on even when it is null. How a null is written is left to
        // nullableStringAdapter and the writer.
        this.nullableStringAdapter.toJson(jsonWriter, content.getPlaceholder());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // The capacity 80 is the 21 characters of "GeneratedJsonAdapter(", plus the 58 characters
        // of the type name, plus 1 for ')'.
        return JsonStrings.build(new StringBuilder(80), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
