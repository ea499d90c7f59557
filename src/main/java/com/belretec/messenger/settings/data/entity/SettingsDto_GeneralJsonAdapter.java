/*
 * Converts the JSON object for SettingsDto.General to and from that type with Moshi. The
 * constructor builds a JsonReader.Options table of nine property names and one delegate adapter
 * per value type. fromJson matches each incoming name against that table and hands the value to
 * the matching delegate. Only after the object closes does it check that the five required
 * properties were seen, and then it calls the nine-argument constructor. toJson walks the same
 * nine properties in the same order through the same delegates, which are fixed at construction,
 * so the adapter keeps no state between calls.
 */
package com.belretec.messenger.settings.data.entity;

import com.squareup.moshi.Types;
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
import com.belretec.messenger.core.TypeAdapters;

import java.util.List;
import java.util.Map;

public final class SettingsDto_GeneralJsonAdapter extends JsonAdapter {
    /**
     * Name table whose positions 0 to 8 are the case labels in fromJson, so reordering the names
     * here means renumbering those cases.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<String> stringAdapter;

    /**
     * A separate String delegate used only for minimumIdentification, while bulletinBoardId and
     * logo share stringAdapter.
     */
    private final JsonAdapter<String> minimumIdentificationAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    private final JsonAdapter<List<String>> listAdapter;

    private final JsonAdapter<SettingsDto.Integrations> integrationsAdapter;

    /**
     * Has the same Map<String, String> type as mapAdapter but is built under the findArticles name
     * and used only for that property, whereas mapAdapter serves both title and description.
     */
    private final JsonAdapter<Map<String, String>> findArticlesAdapter;

    private final JsonAdapter<Map<String, String>> mapAdapter;

    public SettingsDto_GeneralJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("title", "description", "bulletinBoardEnabled", "bulletinBoardId", "availableLocales", "logo", "minimumIdentification", "integrations", "findArticles");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"title\", \"description…rations\", \"findArticles\")");
        this.options = options;
        // Delegates come from Adapters.create or TypeAdapters.create with the Moshi instance, the
        // Java type, the property name and a text argument. Parameterized types are built with
        // Types so the element types of the maps and the list are kept.
        this.mapAdapter = TypeAdapters.create(moshi, Types.newParameterizedType(Map.class, String.class, String.class), "title", "moshi.adapter(Types.newP…va), emptySet(), \"title\")");
        this.booleanAdapter = Adapters.create(moshi, Boolean.TYPE, "bulletinBoardEnabled", "moshi.adapter(Boolean::c…  \"bulletinBoardEnabled\")");
        this.stringAdapter = Adapters.create(moshi, String.class, "bulletinBoardId", "moshi.adapter(String::cl…Set(), \"bulletinBoardId\")");
        this.listAdapter = TypeAdapters.create(moshi, Types.newParameterizedType(List.class, String.class), "availableLocales", "moshi.adapter(Types.newP…      \"availableLocales\")");
        this.minimumIdentificationAdapter = Adapters.create(moshi, String.class, "minimumIdentification", "moshi.adapter(String::cl… \"minimumIdentification\")");
        this.integrationsAdapter = Adapters.create(moshi, SettingsDto.Integrations.class, "integrations", "moshi.adapter(SettingsDt…ptySet(), \"integrations\")");
        this.findArticlesAdapter = TypeAdapters.create(moshi, Types.newParameterizedType(Map.class, String.class, String.class), "findArticles", "moshi.adapter(Types.newP…ptySet(), \"findArticles\")");
    }

    @Override
    public final String toString() {
        // Hands a StringBuilder sized 41, the prefix, the type name and a closing parenthesis to
        // ToStringHelper.build and returns its result.
        return ToStringHelper.build(new StringBuilder(41), "GeneratedJsonAdapter(", "SettingsDto.General", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        // Each local stays null until its key is read, so null after the loop means the key never
        // appeared. bulletinBoardEnabled is a boxed Boolean for the same reason, since a primitive
        // could not record absence.
        jsonReader.beginObject();
        Map<String, String> title = null;
        Map<String, String> description = null;
        String bulletinBoardId = null;
        String logo = null;
        List<String> availableLocales = null;
        String minimumIdentification = null;
        SettingsDto.Integrations integrations = null;
        Map<String, String> findArticles = null;
        Boolean bulletinBoardEnabled = null;
        while (jsonReader.hasNext()) {
            // selectName gives the property's index in options, or -1 for a name not in the table.
            // For example, a key named theme here gives -1, and both its name and its value are
            // skipped so the reader moves on to the next property.
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the earlier value. A JSON null for a required
                    // property fails at once with unexpectedNull rather than waiting for the
                    // missing-property checks after the loop.
                    title = this.mapAdapter.fromJson(jsonReader);
                    if (title == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("title", "title", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"title\",\n…         \"title\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 1:
                    description = this.mapAdapter.fromJson(jsonReader);
                    if (description == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("description", "description", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"descript…\", \"description\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 2:
                    bulletinBoardEnabled = this.booleanAdapter.fromJson(jsonReader);
                    if (bulletinBoardEnabled == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("bulletinBoardEnabled", "bulletinBoardEnabled", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"bulletin…tinBoardEnabled\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 3:
                    // bulletinBoardId, logo, integrations and findArticles accept null or absence
                    // and reach the constructor as null; the first two share stringAdapter.
                    bulletinBoardId = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 4:
                    availableLocales = this.listAdapter.fromJson(jsonReader);
                    if (availableLocales == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("availableLocales", "availableLocales", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"availabl…vailableLocales\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 5:
                    logo = this.stringAdapter.fromJson(jsonReader);
                    break;
                case 6:
                    minimumIdentification = this.minimumIdentificationAdapter.fromJson(jsonReader);
                    if (minimumIdentification == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("minimumIdentification", "minimumIdentification", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"minimumI…mIdentification\", reader)");
                        throw unexpectedNull;
                    }
                    break;
                case 7:
                    integrations = this.integrationsAdapter.fromJson(jsonReader);
                    break;
                case 8:
                    findArticles = this.findArticlesAdapter.fromJson(jsonReader);
                    break;
                default:
                    break;
            }
        }
        // Required properties are checked only after the whole object is consumed, in the order
        // title, description, bulletinBoardEnabled, availableLocales, minimumIdentification. If
        // several are absent, the exception names the first of these.
        jsonReader.endObject();
        if (title == null) {
            JsonDataException missingProperty = Util.missingProperty("title", "title", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"title\", \"title\", reader)");
            throw missingProperty;
        } else if (description == null) {
            JsonDataException missingProperty = Util.missingProperty("description", "description", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"descrip…ion\",\n            reader)");
            throw missingProperty;
        } else if (bulletinBoardEnabled == null) {
            JsonDataException missingProperty = Util.missingProperty("bulletinBoardEnabled", "bulletinBoardEnabled", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"bulleti…tinBoardEnabled\", reader)");
            throw missingProperty;
        } else if (availableLocales == null) {
            JsonDataException missingProperty = Util.missingProperty("availableLocales", "availableLocales", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"availab…vailableLocales\", reader)");
            throw missingProperty;
        } else if (minimumIdentification != null) {
            // Reached only when all five required values are non-null, so unboxing
            // bulletinBoardEnabled cannot fail. The argument order must match the
            // SettingsDto.General constructor.
            return new SettingsDto.General(title, description, bulletinBoardEnabled.booleanValue(), bulletinBoardId, availableLocales, logo, minimumIdentification, integrations, findArticles);
        } else {
            JsonDataException missingProperty = Util.missingProperty("minimumIdentification", "minimumIdentification", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"minimum…mIdentification\", reader)");
            throw missingProperty;
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // The cast comes before any null check: a null value passes the cast and is then rejected
        // below with a NullPointerException whose message points to nullSafe().
        SettingsDto.General general = (SettingsDto.General) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        if (general != null) {
            jsonWriter.beginObject();
            // All nine names are written on every call, in the same order as the options table,
            // including those whose values may be null. The boolean is boxed with Boolean.valueOf
            // before being passed to its delegate.
            jsonWriter.name("title");
            this.mapAdapter.toJson(jsonWriter, general.getTitle());
            jsonWriter.name("description");
            this.mapAdapter.toJson(jsonWriter, general.getDescription());
            jsonWriter.name("bulletinBoardEnabled");
            this.booleanAdapter.toJson(jsonWriter, Boolean.valueOf(general.getBulletinBoardEnabled()));
            jsonWriter.name("bulletinBoardId");
            this.stringAdapter.toJson(jsonWriter, general.getBulletinBoardId());
            jsonWriter.name("availableLocales");
            this.listAdapter.toJson(jsonWriter, general.getAvailableLocales());
            jsonWriter.name("logo");
            this.stringAdapter.toJson(jsonWriter, general.getLogo());
            jsonWriter.name("minimumIdentification");
            this.minimumIdentificationAdapter.toJson(jsonWriter, general.getMinimumIdentification());
            jsonWriter.name("integrations");
            this.integrationsAdapter.toJson(jsonWriter, general.getIntegrations());
            jsonWriter.name("findArticles");
            this.findArticlesAdapter.toJson(jsonWriter, general.getFindArticles());
            jsonWriter.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
}
