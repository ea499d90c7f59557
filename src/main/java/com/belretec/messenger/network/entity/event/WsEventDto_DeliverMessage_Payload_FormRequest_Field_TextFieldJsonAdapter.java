/*
 * Converts the JSON object for a single-line text form field to and from
 * WsEventDto.DeliverMessage.Payload.FormRequest.Field.TextField with Moshi. The constructor builds
 * a name table and obtains three delegate adapters from the Moshi instance. fromJson reads names
 * in any order into locals, skips unknown ones, then throws if key or validations is missing
 * before constructing the TextField. toJson emits key, placeholder, label and validations in a
 * fixed order using the same delegates.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.ClassAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ToStringHelper;
import com.belretec.messenger.core.TypeAdapters;

import java.util.List;

public final class WsEventDto_DeliverMessage_Payload_FormRequest_Field_TextFieldJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<WsEventDto.DeliverMessage.Payload.FormRequest.Validation>> listOfValidationAdapter;

    public WsEventDto_DeliverMessage_Payload_FormRequest_Field_TextFieldJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // This order sets the indices 0 to 3 that fromJson tests; a name outside this list, such
        // as options, is skipped with its value.
        JsonReader.Options of = JsonReader.Options.of("key", "placeholder", "label", "validations");
        // NullPointerException is thrown only if Options.of returned null; the second argument is
        // only the message for that case.
        Intrinsics.checkNotNullExpressionValue(of, "of(\"key\", \"placeholder\",\u2026el\",\n      \"validations\")");
        this.options = of;
        this.stringAdapter = ClassAdapters.adapter(moshi, String.class, "key",
                "moshi.adapter(String::cl\u2026 emptySet(),\n      \"key\")");
        this.nullableStringAdapter = ClassAdapters.adapter(moshi, String.class, "placeholder",
                "moshi.adapter(String::cl\u2026mptySet(), \"placeholder\")");
        this.listOfValidationAdapter = TypeAdapters.adapter(moshi,
                Types.newParameterizedType(List.class, WsEventDto.DeliverMessage.Payload.FormRequest.Validation.class),
                "validations", "moshi.adapter(Types.newP\u2026t(),\n      \"validations\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String key = null;
        String placeholder = null;
        List<WsEventDto.DeliverMessage.Payload.FormRequest.Validation> validations = null;
        String label = null;
        // One name and its value are consumed per pass; for a repeated name the last value wins,
        // and unmatched names (index -1) are skipped.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                key = this.stringAdapter.fromJson(jsonReader);
                // key must be a non-null string; a JSON null fails here at once, and a missing key
                // is reported after the loop.
                if (key == null) {
                    JsonDataException unexpectedNull = JsonUtils.unexpectedNull("key", "key", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"key\", \"key\", reader)");
                    throw unexpectedNull;
                }
            } else if (selectName == 1) {
                // placeholder and label accept null and stay null when absent.
                placeholder = this.nullableStringAdapter.fromJson(jsonReader);
            } else if (selectName == 2) {
                label = this.nullableStringAdapter.fromJson(jsonReader);
            } else if (selectName == 3 && (validations = this.listOfValidationAdapter.fromJson(jsonReader)) == null) {
                JsonDataException unexpectedNull2 = JsonUtils.unexpectedNull("validations", "validations", jsonReader);
                Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"validati\u2026\", \"validations\", reader)");
                throw unexpectedNull2;
            }
        }
        jsonReader.endObject();
        // Checked after endObject, key first, then validations; {"validations":[]} therefore fails
        // on key.
        if (key == null) {
            JsonDataException missingProperty = JsonUtils.missingProperty("key", "key", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"key\", \"key\", reader)");
            throw missingProperty;
        }
        if (validations == null) {
            JsonDataException missingProperty2 = JsonUtils.missingProperty("validations", "validations", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"validat\u2026ons\",\n            reader)");
            throw missingProperty2;
        }
        return new WsEventDto.DeliverMessage.Payload.FormRequest.Field.TextField(key, placeholder, label, validations);
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        // With the raw JsonAdapter type the value arrives as Object; passing another type throws
        // ClassCastException before the writer check.
        WsEventDto.DeliverMessage.Payload.FormRequest.Field.TextField textField = (WsEventDto.DeliverMessage.Payload.FormRequest.Field.TextField) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Writes all four names in order; a null placeholder or label is handed to
        // nullableStringAdapter as is.
        if (textField != null) {
            jsonWriter.beginObject();
            jsonWriter.name("key");
            this.stringAdapter.toJson(jsonWriter, textField.getKey());
            jsonWriter.name("placeholder");
            this.nullableStringAdapter.toJson(jsonWriter, textField.getPlaceholder());
            jsonWriter.name("label");
            this.nullableStringAdapter.toJson(jsonWriter, textField.getLabel());
            jsonWriter.name("validations");
            this.listOfValidationAdapter.toJson(jsonWriter, textField.getValidations());
            jsonWriter.endObject();
            return;
        }
        // Null values are refused; per Moshi, nullSafe() lets a null value be written as JSON
        // null.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 83 is 21 for the prefix, 61 for the type name and 1 for ')'.
        return ToStringHelper.build(new StringBuilder(83), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.FormRequest.Field.TextField", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
