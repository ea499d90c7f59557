/*
 * Converts AccountSettingsDefaultLanguage to and from JSON with Moshi's streaming reader and
 * writer. The constructor builds a key lookup table and one String adapter, and both directions
 * share them. fromJson walks the object once, picking a branch by the table index of each key, and
 * builds the value only when all three fields were found. toJson writes the three keys in a fixed
 * order. A JSON null or a missing key for any field ends reading with a JsonDataException.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.GeneratedToString;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;

import java.io.IOException;
import java.util.Objects;

public final class AccountSettingsDefaultLanguageJsonAdapter extends JsonAdapter<AccountSettingsDefaultLanguage> {
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public AccountSettingsDefaultLanguageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The order of names here sets the indexes selectName returns: 0 for id, 1 for englishName
        // and 2 for nativeName. Reordering them would change which branch below handles each key.
        JsonReader.Options optionsA = JsonReader.Options.of("id", "englishName", "nativeName");
        Intrinsics.checkNotNullExpressionValue(optionsA, "of(\"id\", \"englishName\", \"nativeName\")");
        this.options = optionsA;
        // One String adapter is enough because all three fields are strings that must not be null.
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
    }

    @Override
    public final AccountSettingsDefaultLanguage fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Locals start as null, so after the loop null means the key never appeared; an explicit
        // JSON null has already been rejected inside the loop.
        String id = null;
        String EnglishName = null;
        String NativeName = null;
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options; for {"id":"en","extra":1} it gives 0
            // and then -1.
            int iF0 = reader.selectName(this.options);
            if (iF0 != -1) {
                if (iF0 == 0) {
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        JsonDataException jsonDataExceptionX = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionX, "unexpectedNull(\"id\", \"id\", reader)");
                        throw jsonDataExceptionX;
                    }
                } else if (iF0 == 1) {
                    EnglishName = this.stringAdapter.fromJson(reader);
                    if (EnglishName == null) {
                        JsonDataException jsonDataExceptionX2 = Util.unexpectedNull("englishName", "englishName", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionX2, "unexpectedNull(\"englishN…\", \"englishName\", reader)");
                        throw jsonDataExceptionX2;
                    }
                } else if (iF0 == 2) {
                    NativeName = this.stringAdapter.fromJson(reader);
                    if (NativeName == null) {
                        JsonDataException jsonDataExceptionX3 = Util.unexpectedNull("nativeName", "nativeName", reader);
                        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionX3, "unexpectedNull(\"nativeNa…    \"nativeName\", reader)");
                        throw jsonDataExceptionX3;
                    }
                }
            } else {
                // An unknown key is skipped together with its value, so extra fields in the input
                // are ignored and do not fail the parse.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing-field checks run in declaration order, so an object that lacks both id and
        // nativeName is reported as missing id.
        if (id == null) {
            JsonDataException jsonDataExceptionO = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO, "missingProperty(\"id\", \"id\", reader)");
            throw jsonDataExceptionO;
        }
        if (EnglishName == null) {
            JsonDataException jsonDataExceptionO2 = Util.missingProperty("englishName", "englishName", reader);
            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO2, "missingProperty(\"english…ame\",\n            reader)");
            throw jsonDataExceptionO2;
        }
        if (NativeName != null) {
            return new AccountSettingsDefaultLanguage(id, EnglishName, NativeName);
        }
        JsonDataException jsonDataExceptionO3 = Util.missingProperty("nativeName", "nativeName", reader);
        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO3, "missingProperty(\"nativeN…e\", \"nativeName\", reader)");
        throw jsonDataExceptionO3;
    }

    @Override
    public final void toJson(JsonWriter writer, AccountSettingsDefaultLanguage value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected outright; as the message says, writing null needs the nullSafe
        // wrapper of this adapter.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.name("englishName");
        this.stringAdapter.toJson(writer, value.getEnglishName());
        writer.name("nativeName");
        this.stringAdapter.toJson(writer, value.getNativeName());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return GeneratedToString.build(new StringBuilder(52), "GeneratedJsonAdapter(", "AccountSettingsDefaultLanguage", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
