/*
 * Reads and writes AccountSettings JSON with four keys. uid, kbLink and defaultLanguage must be
 * present and non-null, and name may be null or absent. A nested defaultLanguage object is handed
 * to the Moshi adapter for AccountSettingsDefaultLanguage. While reading, fromJson keeps a bit
 * mask that records whether name was seen. If it was, the four-argument constructor is called
 * directly; if not, a reflective constructor that also takes the mask is used. That constructor is
 * looked up once and cached in a volatile field that later calls share.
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
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class AccountSettingsJsonAdapter extends JsonAdapter<AccountSettings> {
    /**
     * Holds the constructor after its first lookup. The field is volatile so a value set by one
     * thread is visible to others; if two threads race, each repeats the lookup and stores the
     * same constructor.
     */
    private volatile Constructor<AccountSettings> constructorRef;
    private final JsonAdapter<AccountSettingsDefaultLanguage> defaultLanguageAdapter;
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Used only for name, whose value is kept even when the JSON holds null, unlike uid and
     * kbLink, which reject null.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public AccountSettingsJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options optionsA = JsonReader.Options.of("uid", "kbLink", "defaultLanguage", "name");
        Intrinsics.checkNotNullExpressionValue(optionsA, "of(\"uid\", \"kbLink\",\n    …defaultLanguage\", \"name\")");
        this.options = optionsA;
        this.stringAdapter = MoshiAdapters.adapter(moshi, String.class, "uid", "moshi.adapter(String::cl… emptySet(),\n      \"uid\")");
        this.defaultLanguageAdapter = MoshiAdapters.adapter(moshi, AccountSettingsDefaultLanguage.class, "defaultLanguage", "moshi.adapter(AccountSet…Set(), \"defaultLanguage\")");
        this.nullableStringAdapter = MoshiAdapters.adapter(moshi, String.class, "name", "moshi.adapter(String::cl…      emptySet(), \"name\")");
    }

    @Override
    public final AccountSettings fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit mask of fields not yet set, starting with every bit on (-1). Bit 3 (value 8)
            // stands for name; reading that key clears it, so -1 & -9 leaves i at -9.
            int i = -1;
            String uid = null;
            String kbLink = null;
            AccountSettingsDefaultLanguage defaultLanguage = null;
            String name = null;
            while (reader.hasNext()) {
                int iF0 = reader.selectName(this.options);
                if (iF0 != -1) {
                    if (iF0 == 0) {
                        uid = this.stringAdapter.fromJson(reader);
                        if (uid == null) {
                            JsonDataException jsonDataExceptionX = Util.unexpectedNull("uid", "uid", reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionX, "unexpectedNull(\"uid\", \"uid\", reader)");
                            throw jsonDataExceptionX;
                        }
                    } else if (iF0 == 1) {
                        kbLink = this.stringAdapter.fromJson(reader);
                        if (kbLink == null) {
                            JsonDataException jsonDataExceptionX2 = Util.unexpectedNull("kbLink", "kbLink", reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionX2, "unexpectedNull(\"kbLink\",…        \"kbLink\", reader)");
                            throw jsonDataExceptionX2;
                        }
                    } else if (iF0 == 2) {
                        defaultLanguage = this.defaultLanguageAdapter.fromJson(reader);
                        if (defaultLanguage == null) {
                            JsonDataException jsonDataExceptionX3 = Util.unexpectedNull("defaultLanguage", "defaultLanguage", reader);
                            Intrinsics.checkNotNullExpressionValue(jsonDataExceptionX3, "unexpectedNull(\"defaultL…defaultLanguage\", reader)");
                            throw jsonDataExceptionX3;
                        }
                    } else if (iF0 == 3) {
                        // There is no null check here: a JSON null for name is stored, and the key
                        // still counts as present.
                        name = this.nullableStringAdapter.fromJson(reader);
                        i &= -9;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            AccountSettings accountSettingsNewInstance;
            // -9 means name was seen, so every constructor argument came from the input and the
            // plain constructor is enough; the required fields still get their missing-key checks.
            if (i == -9) {
                if (uid == null) {
                    JsonDataException jsonDataExceptionO = Util.missingProperty("uid", "uid", reader);
                    Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO, "missingProperty(\"uid\", \"uid\", reader)");
                    throw jsonDataExceptionO;
                }
                if (kbLink == null) {
                    JsonDataException jsonDataExceptionO2 = Util.missingProperty("kbLink", "kbLink", reader);
                    Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO2, "missingProperty(\"kbLink\", \"kbLink\", reader)");
                    throw jsonDataExceptionO2;
                }
                if (defaultLanguage != null) {
                    return new AccountSettings(uid, kbLink, defaultLanguage, name);
                }
                JsonDataException jsonDataExceptionO3 = Util.missingProperty("defaultLanguage", "defaultLanguage", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO3, "missingProperty(\"default…defaultLanguage\", reader)");
                throw jsonDataExceptionO3;
            }
            // Reached only when the name key never appeared, so i is still -1 and is passed on
            // together with a null name.
            Constructor<AccountSettings> constructor = this.constructorRef;
            if (constructor == null) {
                // The six-parameter constructor takes the four fields, the int mask, and a
                // trailing parameter of type Util.DEFAULT_CONSTRUCTOR_MARKER, which is passed as null.
                constructor = AccountSettings.class.getDeclaredConstructor(String.class, String.class, AccountSettingsDefaultLanguage.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "AccountSettings::class.j…his.constructorRef = it }");
            }
            // Array slots follow the constructor's parameter order: uid, kbLink, defaultLanguage,
            // name, mask, marker.
            Object[] objArr = new Object[6];
            // The required fields are checked again here because this branch skips the checks in
            // the branch above.
            if (uid == null) {
                JsonDataException jsonDataExceptionO4 = Util.missingProperty("uid", "uid", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO4, "missingProperty(\"uid\", \"uid\", reader)");
                throw jsonDataExceptionO4;
            }
            objArr[0] = uid;
            if (kbLink == null) {
                JsonDataException jsonDataExceptionO5 = Util.missingProperty("kbLink", "kbLink", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO5, "missingProperty(\"kbLink\", \"kbLink\", reader)");
                throw jsonDataExceptionO5;
            }
            objArr[1] = kbLink;
            if (defaultLanguage == null) {
                JsonDataException jsonDataExceptionO6 = Util.missingProperty("defaultLanguage", "defaultLanguage", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataExceptionO6, "missingProperty(\"default…e\",\n              reader)");
                throw jsonDataExceptionO6;
            }
            objArr[2] = defaultLanguage;
            objArr[3] = name;
            objArr[4] = Integer.valueOf(i);
            objArr[5] = null;
            // newInstance wraps any exception thrown by the constructor in a reflection exception,
            // which the outer catch passes on unchanged.
            Object objNewInstance = constructor.newInstance(objArr);
            Intrinsics.checkNotNullExpressionValue(objNewInstance, "localConstructor.newInst…torMarker */ null\n      )");
            accountSettingsNewInstance = (AccountSettings) objNewInstance;
            return accountSettingsNewInstance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, AccountSettings value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in a fixed order, whatever order they were read in.
        writer.beginObject();
        writer.name("uid");
        this.stringAdapter.toJson(writer, value.getUid());
        writer.name("kbLink");
        this.stringAdapter.toJson(writer, value.getKbLink());
        writer.name("defaultLanguage");
        this.defaultLanguageAdapter.toJson(writer, value.getDefaultLanguage());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, value.getName());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return GeneratedToString.build(new StringBuilder(37), "GeneratedJsonAdapter(", "AccountSettings", ')', "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows any throwable, checked reflection exceptions included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
