/*
 * Converts the JSON object carrying a single confirmation value to and from
 * WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit with Moshi. fromJson reads only the
 * confirmation name, decoding its value through confirmationAdapter and skipping any other name,
 * then builds a PreSubmit. toJson writes that one name back through the same adapter.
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

public final class WsEventDto_DeliverMessage_Payload_FormRequest_PreSubmitJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    /**
     * Delegate for the nested Confirmation value, fetched from Moshi for its class; both reading
     * and writing go through it.
     */
    private final JsonAdapter<WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Confirmation> confirmationAdapter;

    public WsEventDto_DeliverMessage_Payload_FormRequest_PreSubmitJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("confirmation");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"confirmation\")");
        this.options = of;
        this.confirmationAdapter = ClassAdapters.adapter(moshi, WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Confirmation.class, "confirmation",
                "moshi.adapter(WsEventDto\u2026ptySet(), \"confirmation\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Confirmation confirmation = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0 && (confirmation = this.confirmationAdapter.fromJson(jsonReader)) == null) {
                JsonDataException unexpectedNull = JsonUtils.unexpectedNull("confirmation", "confirmation", jsonReader);
                Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"confirma\u2026, \"confirmation\", reader)");
                throw unexpectedNull;
            }
        }
        jsonReader.endObject();
        // A null here can only mean the name never appeared, since a null value already threw
        // above; so {"other":1} is skipped entirely and ends in missingProperty.
        if (confirmation != null) {
            return new WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit(confirmation);
        }
        JsonDataException missingProperty = JsonUtils.missingProperty("confirmation", "confirmation", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"confirm\u2026ion\",\n            reader)");
        throw missingProperty;
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        // The raw JsonAdapter type passes the value as Object; a value of another type throws
        // ClassCastException before the writer is checked.
        WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit preSubmit = (WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit) obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Null values are refused with NullPointerException; per Moshi, nullSafe() lets null be
        // written instead.
        if (preSubmit != null) {
            jsonWriter.beginObject();
            jsonWriter.name("confirmation");
            this.confirmationAdapter.toJson(jsonWriter, preSubmit.getConfirmation());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        // 77 is the prefix (21), the type name (55) and ')' (1).
        return ToStringHelper.build(new StringBuilder(77), "GeneratedJsonAdapter(",
                "WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
