/*
 * Converts SettingsDto.Theme, a JSON object with one required string property, background, to and
 * from that type using a String delegate. Extra keys are skipped on read, and reading fails if
 * background is null or absent, so a returned Theme always carries a non-null background.
 */
package com.belretec.messenger.settings.data.entity;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.Adapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ToStringHelper;

public final class SettingsDto_ThemeJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;

    private final JsonAdapter<String> backgroundAdapter;

    public SettingsDto_ThemeJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("background");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"background\")");
        this.options = options;
        // The delegate is built under the property name background and is used for both reading
        // and writing that one property.
        this.backgroundAdapter = Adapters.create(moshi, String.class, "background", "moshi.adapter(String::cl…et(),\n      \"background\")");
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder(39), "GeneratedJsonAdapter(", "SettingsDto.Theme", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String background = null;
        while (jsonReader.hasNext()) {
            // selectName returns 0 for background and -1 for anything else, such as a key named
            // color, whose name and value are then skipped.
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                background = this.backgroundAdapter.fromJson(jsonReader);
                // A JSON null for background fails immediately. Only null is tested, so any string
                // value is accepted as it is.
                if (background == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("background", "background", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"backgrou…    \"background\", reader)");
                    throw unexpectedNull;
                }
            }
        }
        jsonReader.endObject();
        // If the key never appeared, background is still null and missingProperty is thrown
        // instead of building a Theme. With duplicate keys, the last value read wins.
        if (background != null) {
            return new SettingsDto.Theme(background);
        }
        JsonDataException missingProperty = Util.missingProperty("background", "background", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"backgro…d\", \"background\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        SettingsDto.Theme theme = (SettingsDto.Theme) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (theme != null) {
            jsonWriter.beginObject();
            jsonWriter.name("background");
            // Writes the single property; a null Theme never reaches this point and is rejected
            // with the NullPointerException below.
            this.backgroundAdapter.toJson(jsonWriter, theme.getBackground());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
