/*
 * Converts an email-type form field between JSON and its Email object using Moshi. Four JSON names
 * are recognized: key and validations are required, while placeholder and label are optional
 * strings. The constructor resolves a String adapter for key, a second String adapter shared by
 * placeholder and label, and a List-of-Validation adapter. fromJson sends each recognized name
 * through the Options table to those adapters and skips the rest. It then rejects a missing key or
 * validations before it builds the Email. toJson writes the four names back in a fixed order.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.MoshiTypeAdapters;
import com.belretec.messenger.core.StringBuilders;

import java.util.List;
import java.util.Objects;

public final class WsEventDto_DeliverMessage_Payload_FormRequest_Field_EmailJsonAdapter extends JsonAdapter {
    /**
     * Shared by placeholder and label, and neither result is null-checked, so both may end up
     * null.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<WsEventDto.DeliverMessage.Payload.FormRequest.Validation>> listOfValidationAdapter;
    /**
     * Used only for key, whose null result is rejected both while reading and after the loop.
     */
    private final JsonAdapter<String> keyAdapter;
    /**
     * Indexed by position: key is 0, placeholder 1, label 2 and validations 3. The branches in
     * fromJson follow this order.
     */
    private final JsonReader.Options options;

    public WsEventDto_DeliverMessage_Payload_FormRequest_Field_EmailJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("key", "placeholder", "label", "validations");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"key\", \"placeholder\",\u2026el\",\n      \"validations\")");
        this.options = readerOptions;
        this.keyAdapter = MoshiAdapters.adapter(moshi, String.class, "key", "moshi.adapter(String::cl\u2026 emptySet(),\n      \"key\")");
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "placeholder", "moshi.adapter(String::cl\u2026mptySet(), \"placeholder\")");
        this.listOfValidationAdapter = MoshiTypeAdapters.adapter(moshi,
                Types.newParameterizedType(List.class, WsEventDto.DeliverMessage.Payload.FormRequest.Validation.class),
                "validations", "moshi.adapter(Types.newP\u2026t(),\n      \"validations\")");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // The locals start null, so a null after the loop means the property never appeared.
        List<WsEventDto.DeliverMessage.Payload.FormRequest.Validation> validations = null;
        String key = null;
        String placeholder = null;
        String label = null;
        while (reader.hasNext()) {
            // For example "label" gives 2 and an unrecognized name gives -1. A repeated name
            // overwrites the earlier value.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // An explicit JSON null for key throws unexpectedNull at this point; a missing
                    // key is reported after the loop instead.
                    key = this.keyAdapter.fromJson(reader);
                    if (key == null) {
                        JsonDataException exception = Util.unexpectedNull("key", "key", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"key\", \"key\", reader)");
                        throw exception;
                    }
                } else if (index == 1) {
                    placeholder = this.stringAdapter.fromJson(reader);
                } else if (index == 2) {
                    label = this.stringAdapter.fromJson(reader);
                } else if (index == 3) {
                    // Each element is decoded by Moshi's adapter for Validation. An empty array
                    // yields an empty, non-null list and is accepted.
                    validations = this.listOfValidationAdapter.fromJson(reader);
                    if (validations == null) {
                        JsonDataException exception = Util.unexpectedNull("validations", "validations", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"validati\u2026\", \"validations\", reader)");
                        throw exception;
                    }
                }
            } else {
                // Unknown property: skip its name and value.
                reader.skipName();
                // Consuming the whole value, even a nested object or array, leaves the reader at
                // the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // key is checked before validations, so when both are absent the error names key.
        if (key == null) {
            JsonDataException exception = Util.missingProperty("key", "key", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"key\", \"key\", reader)");
            throw exception;
        } else if (validations != null) {
            // placeholder and label may be null here; key and validations cannot be.
            return new WsEventDto.DeliverMessage.Payload.FormRequest.Field.Email(key, placeholder, label, validations);
        } else {
            JsonDataException exception = Util.missingProperty("validations", "validations", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"validat\u2026ons\",\n            reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value survives the cast and is caught by requireNonNull; an object of another
        // type throws ClassCastException.
        WsEventDto.DeliverMessage.Payload.FormRequest.Field.Email email = (WsEventDto.DeliverMessage.Payload.FormRequest.Field.Email) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(email, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Writes the four names unconditionally, in the same order as options.
        jsonWriter.beginObject();
        jsonWriter.name("key");
        this.keyAdapter.toJson(jsonWriter, email.getKey());
        jsonWriter.name("placeholder");
        this.stringAdapter.toJson(jsonWriter, email.getPlaceholder());
        jsonWriter.name("label");
        this.stringAdapter.toJson(jsonWriter, email.getLabel());
        jsonWriter.name("validations");
        this.listOfValidationAdapter.toJson(jsonWriter, email.getValidations());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Returns a fixed label for the target type, independent of the adapters.
        return StringBuilders.build(new StringBuilder(79), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Payload.FormRequest.Field.Email", ')', "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
