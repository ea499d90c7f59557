/*
 * Converts SettingsDto.Style, a JSON object whose only property, theme, is required, to and from
 * that type, handing the nested object to a SettingsDto.Theme delegate. fromJson rejects both a
 * null theme and an object without one, so any Style it returns has a non-null theme.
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

public final class SettingsDto_StyleJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;

    private final JsonAdapter<SettingsDto.Theme> themeAdapter;

    public SettingsDto_StyleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("theme");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"theme\")");
        this.options = options;
        this.themeAdapter = Adapters.create(moshi, SettingsDto.Theme.class, "theme", "moshi.adapter(SettingsDt…ava, emptySet(), \"theme\")");
    }

    @Override
    public final String toString() {
        // Follows the same toString pattern as the other settings adapters, with a StringBuilder
        // sized 39 and the name SettingsDto.Style.
        return ToStringHelper.build(new StringBuilder(39), "GeneratedJsonAdapter(", "SettingsDto.Style", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        SettingsDto.Theme theme = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // Unknown keys give -1 and are skipped, name and value together; only index 0, theme,
            // is read.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                theme = this.themeAdapter.fromJson(jsonReader);
                // A theme that is present but null throws unexpectedNull here. That is a different
                // error from the missing-property one thrown after the loop when the key never
                // appears.
                if (theme == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("theme", "theme", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"theme\", …eme\",\n            reader)");
                    throw unexpectedNull;
                }
            }
        }
        jsonReader.endObject();
        // For example, {} leaves theme null, so this test fails and missingProperty is thrown
        // naming theme.
        if (theme != null) {
            return new SettingsDto.Style(theme);
        }
        JsonDataException missingProperty = Util.missingProperty("theme", "theme", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"theme\", \"theme\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        SettingsDto.Style style = (SettingsDto.Style) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null Style is refused rather than written as JSON null.
        if (style != null) {
            jsonWriter.beginObject();
            jsonWriter.name("theme");
            this.themeAdapter.toJson(jsonWriter, style.getTheme());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
