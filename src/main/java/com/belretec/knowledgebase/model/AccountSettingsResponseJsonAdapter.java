/*
 * Converts AccountSettingsResponse to and from a JSON object whose only required key is "data".
 * The value of that key goes through an AccountSettingsResponseData adapter taken from Moshi,
 * which in turn handles the nested "accountSettings" object. Reading ignores unknown keys and
 * fails with a JsonDataException if "data" is absent or null. Writing emits only "data". The name
 * table and the nested adapter are fixed at construction and shared by both directions.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.squareup.moshi.JsonDataException;
import com.belretec.messenger.core.ToStringBuilder;

import java.io.IOException;
import java.util.Objects;

public final class AccountSettingsResponseJsonAdapter extends JsonAdapter {
    /**
     * Index 0 of this table is "data", and selectName returns -1 for any other key.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<AccountSettingsResponseData> dataAdapter;

    public AccountSettingsResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("data");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
        this.options = options;
        // Resolved once, so every read and write of the nested object reuses the same adapter.
        this.dataAdapter = MoshiAdapters.adapter(moshi, AccountSettingsResponseData.class, "data",
                "moshi.adapter(AccountSet…java, emptySet(), \"data\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        AccountSettingsResponse value = (AccountSettingsResponse) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null values are rejected with a NullPointerException, and wrapping the adapter with
        // nullSafe() is the way to write JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        // Output always has the single key "data", in whatever form the nested adapter produces
        // for it.
        this.dataAdapter.toJson(writer, value.getData());
        writer.endObject();
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // This is left null when "data" never appears, which the check after the loop turns into a
        // missing-property error.
        AccountSettingsResponseData accountSettingsResponseData = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // A repeated "data" key replaces the earlier result.
                    accountSettingsResponseData = this.dataAdapter.fromJson(reader);
                    if (accountSettingsResponseData == null) {
                        // The exception reports the property name data_ together with the JSON key
                        // data.
                        JsonDataException unexpectedNull = Util.unexpectedNull("data_", "data", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"data_\", \"data\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // An unmatched name is still unread after selectName, so both the name and its
                // value are skipped.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The required key was found with a non-null value, so the response can be built directly.
        if (accountSettingsResponseData != null) {
            return new AccountSettingsResponse(accountSettingsResponseData);
        }
        JsonDataException missingProperty = Util.missingProperty("data_", "data", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"data_\", \"data\", reader)");
        throw missingProperty;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The description names the adapter and the model type it handles.
        return ToStringBuilder.build(new StringBuilder(45), "GeneratedJsonAdapter(", "AccountSettingsResponse", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
