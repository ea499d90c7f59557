/*
 * Converts the JSON object for a select-type form field to and from
 * WsEventDto.DeliverMessage.Payload.FormRequest.Field.Select using Moshi. The constructor fetches
 * a name table and one delegate adapter per value type from the given Moshi instance. fromJson
 * walks the object's names through that table, hands each value to its delegate and keeps the
 * results in locals, then checks the required values before building the Select. toJson writes the
 * five names back in a fixed order through the same delegates. The adapter holds no per-call state
 * between calls.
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

public final class WsEventDto_DeliverMessage_Payload_FormRequest_Field_SelectJsonAdapter extends JsonAdapter {
    /**
     * Name table matched by selectName in fromJson; each name's position (key 0 through options 4)
     * is the index the branches test, so reordering this list means renumbering them.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Fetched the same way as stringAdapter; placeholder and label may be null because fromJson
     * stores them without a null check.
     */
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<WsEventDto.DeliverMessage.Payload.FormRequest.Validation>> listOfValidationAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public WsEventDto_DeliverMessage_Payload_FormRequest_Field_SelectJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("key", "placeholder", "label", "validations", "options");
        // checkNotNullExpressionValue throws NullPointerException only if Options.of returned
        // null; its second argument is just the text of that error.
        Intrinsics.checkNotNullExpressionValue(of, "of(\"key\", \"placeholder\",\u2026\"validations\", \"options\")");
        this.options = of;
        this.stringAdapter = ClassAdapters.adapter(moshi, String.class, "key",
                "moshi.adapter(String::cl\u2026 emptySet(),\n      \"key\")");
        this.nullableStringAdapter = ClassAdapters.adapter(moshi, String.class, "placeholder",
                "moshi.adapter(String::cl\u2026mptySet(), \"placeholder\")");
        this.listOfValidationAdapter = TypeAdapters.adapter(moshi,
                Types.newParameterizedType(List.class, WsEventDto.DeliverMessage.Payload.FormRequest.Validation.class),
                "validations", "moshi.adapter(Types.newP\u2026t(),\n      \"validations\")");
        this.listOfStringAdapter = TypeAdapters.adapter(moshi, Types.newParameterizedType(List.class, String.class), "options",
                "moshi.adapter(Types.newP\u2026tySet(),\n      \"options\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String key = null;
        String placeholder = null;
        String label = null;
        List<WsEventDto.DeliverMessage.Payload.FormRequest.Validation> validations = null;
        List<String> optionValues = null;
        // Names may come in any order, and a repeated name overwrites the earlier value, so the
        // last occurrence wins, including a later null for placeholder or label.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 means the name is not in options; the name and its whole value are skipped, so
            // extra fields don't fail parsing. Example:
            // {"key":"size","validations":[],"options":["S","M"],"id":7} skips id and yields a
            // Select with null placeholder and label.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                key = this.stringAdapter.fromJson(jsonReader);
                // An explicit JSON null for key fails at once with unexpectedNull, while a key
                // that never appears is reported after endObject as missingProperty.
                if (key == null) {
                    JsonDataException unexpectedNull = JsonUtils.unexpectedNull("key", "key", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"key\", \"key\", reader)");
                    throw unexpectedNull;
                }
            } else if (selectName == 1) {
                placeholder = this.nullableStringAdapter.fromJson(jsonReader);
            } else if (selectName == 2) {
                label = this.nullableStringAdapter.fromJson(jsonReader);
            } else if (selectName == 3) {
                validations = this.listOfValidationAdapter.fromJson(jsonReader);
                if (validations == null) {
                    JsonDataException unexpectedNull2 = JsonUtils.unexpectedNull("validations", "validations", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"validati\u2026\", \"validations\", reader)");
                    throw unexpectedNull2;
                }
            } else if (selectName == 4) {
                // An empty array passes this check; only a null result is rejected.
                optionValues = this.listOfStringAdapter.fromJson(jsonReader);
                if (optionValues == null) {
                    JsonDataException unexpectedNull3 = JsonUtils.unexpectedNull("options_", "options", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull3, "unexpectedNull(\"options_\", \"options\", reader)");
                    throw unexpectedNull3;
                }
            }
        }
        jsonReader.endObject();
        // Required values are checked only after the whole object is consumed, in the order key,
        // validations, options, so an object missing several of them reports key first.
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
        if (optionValues == null) {
            JsonDataException missingProperty3 = JsonUtils.missingProperty("options_", "options", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty3, "missingProperty(\"options_\", \"options\", reader)");
            throw missingProperty3;
        }
        return new WsEventDto.DeliverMessage.Payload.FormRequest.Field.Select(key, placeholder, label, validations, optionValues);
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        // The class extends raw JsonAdapter, so the value arrives as Object; a value of another
        // type throws ClassCastException here, before the writer is checked.
        WsEventDto.DeliverMessage.Payload.FormRequest.Field.Select select = (WsEventDto.DeliverMessage.Payload.FormRequest.Field.Select) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Fields are written in the fixed order key, placeholder, label, validations, options;
        // null placeholder or label values are passed to nullableStringAdapter unchanged.
        if (select != null) {
            jsonWriter.beginObject();
            jsonWriter.name("key");
            this.stringAdapter.toJson(jsonWriter, select.getKey());
            jsonWriter.name("placeholder");
            this.nullableStringAdapter.toJson(jsonWriter, select.getPlaceholder());
            jsonWriter.name("label");
            this.nullableStringAdapter.toJson(jsonWriter, select.getLabel());
            jsonWriter.name("validations");
            this.listOfValidationAdapter.toJson(jsonWriter, select.getValidations());
            jsonWriter.name("options");
            this.listOfStringAdapter.toJson(jsonWriter, select.getOptions());
            jsonWriter.endObject();
            return;
        }
        // A null value is refused; per Moshi, wrapping the adapter with nullSafe() writes JSON
        // null instead of reaching this line.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // The capacity 80 is the prefix (21 characters) plus the type name (58) plus the closing
        // ')' (1); change it when either string changes.
        return ToStringHelper.build(new StringBuilder(80), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.FormRequest.Field.Select", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
