/*
 * Converts the content object of a contact-form response between JSON and
 * WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content. The constructor builds the key
 * table and resolves two String adapters through AdapterResolver. fromJson matches each JSON key
 * against that table by index, and toJson writes the same four keys back in the same order.
 * reply_to_message_id and message must be present and non-null, while email and name may be absent
 * or null. Once built, the adapter only reads its final fields.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.AdapterResolver;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_ContactFormResponse_ContentJsonAdapter extends JsonAdapter {

    /**
     * The position of each name is the number selectName returns and the case label fromJson
     * switches on: reply_to_message_id is 0, message 1, email 2 and name 3. Reordering the names
     * without reordering the cases would put values into the wrong fields.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<java.lang.String> stringAdapter;

    /**
     * Resolved like stringAdapter, but used for email and name, whose null results fromJson keeps
     * instead of rejecting.
     */
    private final JsonAdapter<java.lang.String> nullableStringAdapter;

    public WsEventDto_DeliverMessage_Payload_ContactFormResponse_ContentJsonAdapter(
        final Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options names = JsonReader.Options.of("reply_to_message_id", "message", "email", "name");
        Intrinsics.checkNotNullExpressionValue(names, "of(\"reply_to_message_id\"\u2026\",\n      \"email\", \"name\")");
        options = names;
        stringAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "replyToMessageId"
        , "moshi.adapter(String::cl…      \"replyToMessageId\")");
        nullableStringAdapter = AdapterResolver.resolve(moshi, java.lang.String.class, "email"
        , "moshi.adapter(String::cl\u2026     emptySet(), \"email\")");
    }

    @java.lang.Override
    public final java.lang.String toString() {
        java.lang.StringBuilder sb2;
        // 83 is the exact length of the result: 21 characters of prefix, 61 of type name and 1
        // closing parenthesis, so the builder never has to grow.
        int capacity = 83;
        sb2 = new java.lang.StringBuilder(capacity);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content");
        sb2.append(')');
        java.lang.String string = sb2.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    @java.lang.Override
    public final java.lang.Object fromJson(final JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        java.lang.String replyToMessageId = null;
        java.lang.String message = null;
        java.lang.String email = null;
        java.lang.String name = null;
        for (; reader.hasNext();) {
            int[] selected = new int[1];
            // Yields the key's index in options, or -1 for a key outside the table, which the
            // first case skips together with its value.
            selected[0] = reader.selectName(options);

            switch (selected[0]) {
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    replyToMessageId = stringAdapter.fromJson(reader);

                    // A key that is present but yields null fails here with unexpectedNull, which
                    // is separate from the missingProperty error raised after the loop for an
                    // absent key. A repeated key is read again each time, so its last value wins.
                    if (replyToMessageId == null) {
                        JsonDataException exception = Util.unexpectedNull("replyToMessageId", "reply_to_message_id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"replyToM\u2026y_to_message_id\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    message = stringAdapter.fromJson(reader);

                    if (message == null) {
                        JsonDataException exception = Util.unexpectedNull("message", "message", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"message\"\u2026       \"message\", reader)");
                        throw exception;
                    }
                    break;
                case 2:
                    email = nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    name = nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }

        reader.endObject();
        // For {"reply_to_message_id":"a","message":"hi"} both checks pass and the result is
        // Content("a", "hi", null, null). Removing message makes the second check throw
        // missingProperty. Both checks run only after endObject has consumed the closing brace.
        if ((replyToMessageId == null)) {
            JsonDataException exception = Util.missingProperty("replyToMessageId", "reply_to_message_id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"replyTo\u2026y_to_message_id\", reader)");
            throw exception;
        }
        if ((message == null)) {
            JsonDataException exception = Util.missingProperty("message", "message", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"message\", \"message\", reader)");
            throw exception;
        }
        return new WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content(
            replyToMessageId, message, email, name);
    }

    @java.lang.Override
    public final void toJson(JsonWriter writer, java.lang.Object value) throws IOException {
        // The cast comes before any check, so a value of another type fails with
        // ClassCastException. A null value passes the cast and is rejected by requireNonNull just
        // below.
        WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content content = (WsEventDto.DeliverMessage.Payload.ContactFormResponse.Content) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every key is named unconditionally and in table order, including email and name when
        // their values are null.
        writer.name("reply_to_message_id");
        stringAdapter.toJson(writer, content.getReplyToMessageId());
        writer.name("message");
        stringAdapter.toJson(writer, content.getMessage());
        writer.name("email");
        nullableStringAdapter.toJson(writer, content.getEmail());
        writer.name("name");
        nullableStringAdapter.toJson(writer, content.getName());
        writer.endObject();
    }
}
