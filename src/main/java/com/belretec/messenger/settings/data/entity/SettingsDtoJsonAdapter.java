/*
 * Converts SettingsDto to and from JSON with Moshi, handing each of its three keys to a delegate
 * adapter resolved once in the constructor. Reading walks the object key by key and skips unknown
 * keys. It rejects an explicit null for style or general, and after the closing brace it fails if
 * either was never seen. Writing emits all three keys in a fixed order and throws for a null root
 * value.
 */
package com.belretec.messenger.settings.data.entity;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.AdapterToString;
import com.belretec.messenger.core.CollectionAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.List;

public final class SettingsDtoJsonAdapter extends JsonAdapter {

    private final JsonAdapter<List<String>> avatarsAdapter;

    private final JsonAdapter<SettingsDto.General> generalAdapter;

    /**
     * The index order must match the selectName branches in fromJson: 0 is avatars, 1 is style and
     * 2 is general.
     */
    private final JsonReader.Options options = JsonReader.Options.of("avatars", "style", "general");

    private final JsonAdapter<SettingsDto.Style> styleAdapter;

    /**
     * The delegates are looked up from the given Moshi once here and reused for every read and
     * write.
     */
    public SettingsDtoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.avatarsAdapter = CollectionAdapters.adapter(moshi, Types.newParameterizedType(List.class, String.class), "avatars", "moshi.adapter(Types.newP…tySet(),\n      \"avatars\")");
        this.styleAdapter = AdapterLookup.adapter(moshi, SettingsDto.Style.class, "style", "moshi.adapter(SettingsDt…ava, emptySet(), \"style\")");
        this.generalAdapter = AdapterLookup.adapter(moshi, SettingsDto.General.class, "general", "moshi.adapter(SettingsDt…a, emptySet(), \"general\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        List<String> list = null;
        SettingsDto.Style style = null;
        SettingsDto.General general = null;
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 marks a key outside options. Both its name and its value must be skipped to keep
            // the reader aligned on the next key.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                // This result is stored unchecked, so a JSON null or an absent key both leave
                // avatars null, which the constructor accepts.
                list = this.avatarsAdapter.fromJson(jsonReader);
            } else if (selectName == 1) {
                style = this.styleAdapter.fromJson(jsonReader);
                // An explicit null fails here with the key and reader path, before the
                // missing-property check runs.
                if (style == null) {
                    JsonDataException unexpectedNull = JsonUtil.unexpectedNull("style", "style", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"style\", …yle\",\n            reader)");
                    throw unexpectedNull;
                }
            } else if (selectName == 2) {
                general = this.generalAdapter.fromJson(jsonReader);
                // The same early failure applies to an explicit null general.
                if (general == null) {
                    JsonDataException unexpectedNull = JsonUtil.unexpectedNull("general", "general", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"general\"…       \"general\", reader)");
                    throw unexpectedNull;
                }
            }
        }
        jsonReader.endObject();
        // style is checked before general, so when both are absent the error names style.
        if (style == null) {
            JsonDataException missingProperty = JsonUtil.missingProperty("style", "style", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"style\", \"style\", reader)");
            throw missingProperty;
        } else if (general != null) {
            return new SettingsDto(list, style, general);
        } else {
            JsonDataException missingProperty = JsonUtil.missingProperty("general", "general", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"general\", \"general\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public final String toString() {
        return AdapterToString.build(new StringBuilder(33), "GeneratedJsonAdapter(", "SettingsDto", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        SettingsDto settingsDto = (SettingsDto) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null SettingsDto falls through to the NullPointerException below. avatars is written
        // even when null, leaving its output to avatarsAdapter.
        if (settingsDto != null) {
            jsonWriter.beginObject();
            jsonWriter.name("avatars");
            this.avatarsAdapter.toJson(jsonWriter, settingsDto.getAvatars());
            jsonWriter.name("style");
            this.styleAdapter.toJson(jsonWriter, settingsDto.getStyle());
            jsonWriter.name("general");
            this.generalAdapter.toJson(jsonWriter, settingsDto.getGeneral());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
