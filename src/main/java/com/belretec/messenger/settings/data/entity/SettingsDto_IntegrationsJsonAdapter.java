/*
 * Converts SettingsDto.Integrations, a JSON object with one optional elevio property, to and from
 * that type. The nested value is handed to a delegate built for SettingsDto.Elevio.
 */
package com.belretec.messenger.settings.data.entity;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.Adapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ToStringHelper;

public final class SettingsDto_IntegrationsJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;

    private final JsonAdapter<SettingsDto.Elevio> elevioAdapter;

    public SettingsDto_IntegrationsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("elevio");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"elevio\")");
        this.options = options;
        this.elevioAdapter = Adapters.create(moshi, SettingsDto.Elevio.class, "elevio", "moshi.adapter(SettingsDt…va, emptySet(), \"elevio\")");
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder(46), "GeneratedJsonAdapter(", "SettingsDto.Integrations", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        SettingsDto.Elevio elevio = null;
        while (jsonReader.hasNext()) {
            // Index 0 is elevio; any other key gets -1, and its name and value are skipped. If
            // elevio is repeated, the last value is kept.
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                elevio = this.elevioAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // There is no required-property check here, so a missing elevio key and a JSON null both
        // give an Integrations holding null. An empty object {} therefore yields
        // Integrations(null).
        return new SettingsDto.Integrations(elevio);
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        SettingsDto.Integrations integrations = (SettingsDto.Integrations) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (integrations != null) {
            jsonWriter.beginObject();
            // elevio is written on every call, even when getElevio() returns null; passing a null
            // Integrations instead throws the NullPointerException below.
            jsonWriter.name("elevio");
            this.elevioAdapter.toJson(jsonWriter, integrations.getElevio());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
