/*
 * Converts AccountSettingsResponseData to and from a JSON object with one required key,
 * "accountSettings". The value of that key is handled by a nested AccountSettings adapter, which
 * is fetched from the Moshi instance once at construction. Writing always emits exactly that one
 * key. Reading accepts the key anywhere among others and skips every other key. It throws a
 * JsonDataException when the key is absent or holds null. After construction the adapter keeps no
 * state that changes, so nothing carries over from one call to the next.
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

public final class AccountSettingsResponseDataJsonAdapter extends JsonAdapter {
    /**
     * Name table for selectName, where index 0 matches "accountSettings".
     */
    private final JsonReader.Options options;
    private final JsonAdapter<AccountSettings> accountSettingsAdapter;

    public AccountSettingsResponseDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("accountSettings");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"accountSettings\")");
        this.options = options;
        // The nested adapter is looked up once here, and both toJson and fromJson reuse it.
        this.accountSettingsAdapter = MoshiAdapters.adapter(moshi, AccountSettings.class, "accountSettings",
                "moshi.adapter(AccountSet…Set(), \"accountSettings\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        AccountSettingsResponseData value = (AccountSettingsResponseData) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here with a NullPointerException before anything is written, so
        // callers that need null output must wrap this adapter with nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("accountSettings");
        this.accountSettingsAdapter.toJson(writer, value.getAccountSettings());
        writer.endObject();
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // This stays null until the key is read. Because a present null value throws at once, a
        // null after the loop can only mean the key was missing.
        AccountSettings accountSettings = null;
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for any other name. It
            // consumes the name only when it matches.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // If the key appears twice, the later value overwrites the earlier one.
                    accountSettings = this.accountSettingsAdapter.fromJson(reader);
                    if (accountSettings == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("accountSettings", "accountSettings", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"accountS…accountSettings\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // The name has to be skipped before its value, because selectName left an
                // unmatched name unread.
                reader.skipName();
                reader.skipValue();
            }
        }
        // The object is closed first, so a missing-key error is raised only after the whole object
        // has been read.
        reader.endObject();
        if (accountSettings != null) {
            return new AccountSettingsResponseData(accountSettings);
        }
        JsonDataException missingProperty = Util.missingProperty("accountSettings", "accountSettings", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"account…accountSettings\", reader)");
        throw missingProperty;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Builds the description from the fixed prefix, the model name and a closing parenthesis.
        return ToStringBuilder.build(new StringBuilder(49), "GeneratedJsonAdapter(", "AccountSettingsResponseData", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
