/*
 * Converts a file-upload form field between JSON and its Files object using Moshi. It has the same
 * first four properties as the email field adapter (key, placeholder, label and validations) and
 * adds three optional strings: description, uploadFailedWarning and addFileLabel. fromJson
 * switches on the Options index instead of using an if-chain, but the flow is the same. It sends
 * each recognized name to its adapter, skips unknown names, then requires key and validations
 * before building the object. toJson writes all seven names in the same order as the Options
 * table.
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

public final class WsEventDto_DeliverMessage_Payload_FormRequest_Field_FilesJsonAdapter extends JsonAdapter {
    /**
     * One String adapter is reused for placeholder, label, description, uploadFailedWarning and
     * addFileLabel. None of these five results is null-checked, so each may be null.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<WsEventDto.DeliverMessage.Payload.FormRequest.Validation>> listOfValidationAdapter;
    /**
     * Used only for key, whose null is rejected.
     */
    private final JsonAdapter<String> keyAdapter;
    /**
     * Indexed by position: key 0, placeholder 1, label 2, validations 3, description 4,
     * uploadFailedWarning 5, addFileLabel 6. The switch cases must match these positions.
     */
    private final JsonReader.Options options;

    public WsEventDto_DeliverMessage_Payload_FormRequest_Field_FilesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options readerOptions = JsonReader.Options.of("key", "placeholder", "label", "validations", "description", "uploadFailedWarning", "addFileLabel");
        Intrinsics.checkNotNullExpressionValue(readerOptions, "of(\"key\", \"placeholder\",\u2026Warning\", \"addFileLabel\")");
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
        // Locals start null, so a null after the loop marks an absent property.
        String key = null;
        String placeholder = null;
        String label = null;
        List<WsEventDto.DeliverMessage.Payload.FormRequest.Validation> validations = null;
        String description = null;
        String uploadFailedWarning = null;
        String addFileLabel = null;
        while (reader.hasNext()) {
            // For example "uploadFailedWarning" selects case 5 and an unknown name selects -1.
            // selectName only returns -1 or a position in the seven-entry table, so the switch
            // needs no default. A repeated name overwrites the earlier value.
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown property: skip its name and value.
                    reader.skipName();
                    // Skipping the full value keeps the reader aligned even when the unknown value
                    // is nested.
                    reader.skipValue();
                    break;
                case 0:
                    // An explicit JSON null throws unexpectedNull here; absence is reported after
                    // the loop as missingProperty.
                    key = this.keyAdapter.fromJson(reader);
                    if (key == null) {
                        JsonDataException exception = Util.unexpectedNull("key", "key", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"key\", \"key\", reader)");
                        throw exception;
                    }
                    // Without this break, control would fall into case 1 and read the following
                    // token as placeholder.
                    break;
                case 1:
                    placeholder = this.stringAdapter.fromJson(reader);
                    break;
                case 2:
                    label = this.stringAdapter.fromJson(reader);
                    break;
                case 3:
                    // Elements are decoded by Moshi's Validation adapter. An empty array gives an
                    // empty list and is accepted.
                    validations = this.listOfValidationAdapter.fromJson(reader);
                    if (validations == null) {
                        JsonDataException exception = Util.unexpectedNull("validations", "validations", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"validati\u2026\", \"validations\", reader)");
                        throw exception;
                    }
                    break;
                case 4:
                    // description, uploadFailedWarning and addFileLabel are optional and keep
                    // whatever the adapter returns, including null.
                    description = this.stringAdapter.fromJson(reader);
                    break;
                case 5:
                    uploadFailedWarning = this.stringAdapter.fromJson(reader);
                    break;
                case 6:
                    addFileLabel = this.stringAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        // key is checked before validations, so when both are absent the error names key.
        if (key == null) {
            JsonDataException exception = Util.missingProperty("key", "key", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"key\", \"key\", reader)");
            throw exception;
        } else if (validations != null) {
            // The arguments follow the constructor's parameter order, which differs from neither
            // options nor toJson; the last three may be null.
            return new WsEventDto.DeliverMessage.Payload.FormRequest.Field.Files(key, placeholder, label, validations, description, uploadFailedWarning, addFileLabel);
        } else {
            JsonDataException exception = Util.missingProperty("validations", "validations", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"validat\u2026ons\",\n            reader)");
            throw exception;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // A null value passes the cast and is rejected by requireNonNull; an object of another
        // type fails with ClassCastException.
        WsEventDto.DeliverMessage.Payload.FormRequest.Field.Files files = (WsEventDto.DeliverMessage.Payload.FormRequest.Field.Files) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        Objects.requireNonNull(files, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Writes all seven names unconditionally, in options order, each value going through the
        // same adapter used to read it.
        jsonWriter.beginObject();
        jsonWriter.name("key");
        this.keyAdapter.toJson(jsonWriter, files.getKey());
        jsonWriter.name("placeholder");
        this.stringAdapter.toJson(jsonWriter, files.getPlaceholder());
        jsonWriter.name("label");
        this.stringAdapter.toJson(jsonWriter, files.getLabel());
        jsonWriter.name("validations");
        this.listOfValidationAdapter.toJson(jsonWriter, files.getValidations());
        jsonWriter.name("description");
        this.stringAdapter.toJson(jsonWriter, files.getDescription());
        jsonWriter.name("uploadFailedWarning");
        this.stringAdapter.toJson(jsonWriter, files.getUploadFailedWarning());
        jsonWriter.name("addFileLabel");
        this.stringAdapter.toJson(jsonWriter, files.getAddFileLabel());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        // Returns a fixed label naming the target type, with no dependence on adapter state.
        return StringBuilders.build(new StringBuilder(79), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Payload.FormRequest.Field.Files", ')', "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
