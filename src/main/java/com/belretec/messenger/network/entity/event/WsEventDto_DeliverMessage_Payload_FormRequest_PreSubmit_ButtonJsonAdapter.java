/*
 * Converts a button's JSON object, holding a label string and an action value, to and from
 * WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Button with Moshi. fromJson matches
 * names through options, decodes label with stringAdapter and action with buttonActionAdapter,
 * rejects a null or missing value for either, and then builds the Button. toJson writes label and
 * then action through the same two adapters.
 */
package com.belretec.messenger.network.entity.event;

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

public final class WsEventDto_DeliverMessage_Payload_FormRequest_PreSubmit_ButtonJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.ButtonAction> buttonActionAdapter;

    public WsEventDto_DeliverMessage_Payload_FormRequest_PreSubmit_ButtonJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // label is index 0 and action is index 1 in fromJson; other names are skipped together
        // with their values.
        JsonReader.Options of = JsonReader.Options.of("label", "action");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"label\", \"action\")");
        this.options = of;
        this.stringAdapter = ClassAdapters.adapter(moshi, String.class, "label",
                "moshi.adapter(String::cl\u2026mptySet(),\n      \"label\")");
        // Delegate for the ButtonAction type, fetched from Moshi by class; the JSON form an action
        // takes is decided by that adapter.
        this.buttonActionAdapter = ClassAdapters.adapter(moshi, WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.ButtonAction.class, "action",
                "moshi.adapter(WsEventDto\u2026    emptySet(), \"action\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String label = null;
        WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.ButtonAction buttonAction = null;
        // A repeated name replaces the earlier value, so the last one wins.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                label = this.stringAdapter.fromJson(jsonReader);
                // An explicit null label throws unexpectedNull at once; a label that never appears
                // is reported after endObject.
                if (label == null) {
                    JsonDataException unexpectedNull = JsonUtils.unexpectedNull("label", "label", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"label\", \u2026bel\",\n            reader)");
                    throw unexpectedNull;
                }
            } else if (selectName == 1 && (buttonAction = this.buttonActionAdapter.fromJson(jsonReader)) == null) {
                JsonDataException unexpectedNull2 = JsonUtils.unexpectedNull("action", "action", jsonReader);
                Intrinsics.checkNotNullExpressionValue(unexpectedNull2, "unexpectedNull(\"action\",\u2026        \"action\", reader)");
                throw unexpectedNull2;
            }
        }
        jsonReader.endObject();
        // label is checked before action, so an empty object {} reports label as the missing
        // property.
        if (label == null) {
            JsonDataException missingProperty = JsonUtils.missingProperty("label", "label", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"label\", \"label\", reader)");
            throw missingProperty;
        }
        if (buttonAction == null) {
            JsonDataException missingProperty2 = JsonUtils.missingProperty("action", "action", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"action\", \"action\", reader)");
            throw missingProperty2;
        }
        return new WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Button(label, buttonAction);
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        // The raw JsonAdapter type hands the value in as Object; a value of another type fails
        // with ClassCastException before the writer check.
        WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Button button = (WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Button) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // For a non-null button both names are written, label first.
        if (button != null) {
            jsonWriter.beginObject();
            jsonWriter.name("label");
            this.stringAdapter.toJson(jsonWriter, button.getLabel());
            jsonWriter.name("action");
            this.buttonActionAdapter.toJson(jsonWriter, button.getAction());
            jsonWriter.endObject();
            return;
        }
        // Null values are refused; per Moshi, wrapping with nullSafe() writes JSON null instead.
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 84 covers the prefix (21), the type name (62) and ')' (1).
        return ToStringHelper.build(new StringBuilder(84), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Button", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
