/*
 * Handles the nested content object of a ChatInputResponse, with the keys reply_to_message_id and
 * answer, in both directions through Moshi. A single String adapter serves both keys, and both
 * keys are required. fromJson loops over the object's names, skips unknown ones and stores the two
 * values. After endObject it builds a ChatInputResponse.Content only when both values were seen
 * and non-null. toJson writes the two keys in the same order as the key table.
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

public final class WsEventDto_DeliverMessage_Payload_ChatInputResponse_ContentJsonAdapter extends JsonAdapter {
    /**
     * Index 0 is reply_to_message_id and index 1 is answer. fromJson branches on these positions.
     */
    private final JsonReader.Options options;
    /**
     * Serves both keys. Because both are required, fromJson rejects a null from it in either case.
     */
    private final JsonAdapter<String> stringAdapter;

    public WsEventDto_DeliverMessage_Payload_ChatInputResponse_ContentJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("reply_to_message_id", "answer");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"reply_to_message_id\", \"answer\")");
        this.options = options;
        this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "replyToMessageId", "moshi.adapter(String::cl\u2026      \"replyToMessageId\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String replyToMessageId = null;
        String answer = null;
        // A key that appears twice keeps the value read last.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // Only indices 0 and 1 are possible besides -1, because the table holds two names.
                if (selectName != 0) {
                    if (selectName == 1) {
                        answer = this.stringAdapter.fromJson(jsonReader);
                        if (answer == null) {
                            // A JSON null fails immediately. For example, {"answer":null} throws
                            // here, before reply_to_message_id is even checked.
                            JsonDataException exception = Util.unexpectedNull("answer", "answer", jsonReader);
                            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"answer\",\u2026        \"answer\", reader)");
                            throw exception;
                        }
                    }
                } else {
                    replyToMessageId = this.stringAdapter.fromJson(jsonReader);
                    if (replyToMessageId == null) {
                        // The error names both the Kotlin-side property replyToMessageId and the
                        // JSON key reply_to_message_id.
                        JsonDataException exception = Util.unexpectedNull("replyToMessageId", "reply_to_message_id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"replyToM\u2026y_to_message_id\", reader)");
                        throw exception;
                    }
                }
            } else {
                // An unrecognised key has its name and value skipped together, so the loop resumes
                // at the next name.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // The required-key checks need the whole object consumed first, because either key may
        // come last.
        jsonReader.endObject();
        // reply_to_message_id is checked first, so an empty object {} reports it as missing rather
        // than answer.
        if (replyToMessageId == null) {
            JsonDataException exception = Util.missingProperty("replyToMessageId", "reply_to_message_id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"replyTo\u2026y_to_message_id\", reader)");
            throw exception;
        } else if (answer != null) {
            // Both arguments are known to be non-null at this point.
            return new WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content(replyToMessageId, answer);
        } else {
            JsonDataException exception = Util.missingProperty("answer", "answer", jsonReader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"answer\", \"answer\", reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content content = (WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Content fails with a NullPointerException carrying this message.
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Both keys are always written, in table order.
        jsonWriter.beginObject();
        jsonWriter.name("reply_to_message_id");
        this.stringAdapter.toJson(jsonWriter, content.getReplyToMessageId());
        jsonWriter.name("answer");
        this.stringAdapter.toJson(jsonWriter, content.getAnswer());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // The capacity 81 is 21 characters for "GeneratedJsonAdapter(", plus 59 for the type name,
        // plus 1 for ')'.
        return JsonStrings.build(new StringBuilder(81), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.ChatInputResponse.Content", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
