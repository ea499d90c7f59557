/*
 * Converts SettingsDto.Elevio to and from JSON with Moshi, using one delegate adapter per key
 * resolved in the constructor. fromJson reads companyId, displayType and searchBarPlaceholder in
 * any order and skips other keys. For a repeated key, the last occurrence wins. companyId may be
 * null or absent, but displayType and searchBarPlaceholder must each appear with a non-null value,
 * or a JsonDataException is thrown. toJson writes the three keys in a fixed order and throws for a
 * null Elevio.
 */
package com.belretec.messenger.settings.data.entity;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.AdapterToString;
import com.belretec.messenger.core.CollectionAdapters;
import com.belretec.messenger.core.ElevioDisplayType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtil;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Map;

public final class SettingsDto_ElevioJsonAdapter extends JsonAdapter {

    private final JsonAdapter<String> companyIdAdapter;

    private final JsonAdapter<ElevioDisplayType> displayTypeAdapter;

    /**
     * The index order must match the branches in fromJson: 0 is companyId, 1 is displayType and 2
     * is searchBarPlaceholder.
     */
    private final JsonReader.Options options = JsonReader.Options.of("companyId", "displayType", "searchBarPlaceholder");

    private final JsonAdapter<Map<String, String>> searchBarPlaceholderAdapter;

    public SettingsDto_ElevioJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.companyIdAdapter = AdapterLookup.adapter(moshi, String.class, "companyId", "moshi.adapter(String::cl… emptySet(), \"companyId\")");
        this.displayTypeAdapter = AdapterLookup.adapter(moshi, ElevioDisplayType.class, "displayType", "moshi.adapter(ElevioDisp…mptySet(), \"displayType\")");
        this.searchBarPlaceholderAdapter = CollectionAdapters.adapter(moshi, Types.newParameterizedType(Map.class, String.class, String.class), "searchBarPlaceholder", "moshi.adapter(Types.newP…, \"searchBarPlaceholder\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String str = null;
        ElevioDisplayType elevioDisplayType = null;
        // All three start as null so the checks after endObject can tell which required keys never
        // appeared.
        Map<String, String> map = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            // -1 marks a key outside options. Skipping both its name and its value keeps the
            // reader on the next key.
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                // There is no null check, because a JSON null or a missing key leaves companyId
                // null, which the Elevio constructor accepts.
                str = this.companyIdAdapter.fromJson(jsonReader);
            } else if (selectName == 1) {
                elevioDisplayType = this.displayTypeAdapter.fromJson(jsonReader);
                // An explicit null displayType fails here with the reader path, rather than at the
                // missing-property check.
                if (elevioDisplayType == null) {
                    JsonDataException unexpectedNull = JsonUtil.unexpectedNull("displayType", "displayType", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"displayT…\", \"displayType\", reader)");
                    throw unexpectedNull;
                }
            } else if (selectName == 2) {
                map = this.searchBarPlaceholderAdapter.fromJson(jsonReader);
                // An explicit null placeholder map is rejected the same way, even though an empty
                // map is accepted.
                if (map == null) {
                    JsonDataException unexpectedNull = JsonUtil.unexpectedNull("searchBarPlaceholder", "searchBarPlaceholder", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"searchBa…hBarPlaceholder\", reader)");
                    throw unexpectedNull;
                }
            }
        }
        jsonReader.endObject();
        // displayType is checked first, so when both required keys are absent the error names
        // displayType. Once both are present, the constructor's own null checks pass.
        if (elevioDisplayType == null) {
            JsonDataException missingProperty = JsonUtil.missingProperty("displayType", "displayType", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"display…ype\",\n            reader)");
            throw missingProperty;
        } else if (map != null) {
            return new SettingsDto.Elevio(str, elevioDisplayType, map);
        } else {
            JsonDataException missingProperty = JsonUtil.missingProperty("searchBarPlaceholder", "searchBarPlaceholder", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"searchB…hBarPlaceholder\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public final String toString() {
        return AdapterToString.build(new StringBuilder(40), "GeneratedJsonAdapter(", "SettingsDto.Elevio", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        SettingsDto.Elevio elevio = (SettingsDto.Elevio) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Keys are always written in options order. A null Elevio is refused with the
        // NullPointerException below instead of writing a JSON null.
        if (elevio != null) {
            jsonWriter.beginObject();
            jsonWriter.name("companyId");
            this.companyIdAdapter.toJson(jsonWriter, elevio.getCompanyId());
            jsonWriter.name("displayType");
            this.displayTypeAdapter.toJson(jsonWriter, elevio.getDisplayType());
            jsonWriter.name("searchBarPlaceholder");
            this.searchBarPlaceholderAdapter.toJson(jsonWriter, elevio.getSearchBarPlaceholder());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
