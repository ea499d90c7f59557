/*
 * Holds an immutable language record of id, English name and native name, mapped to JSON keys with
 * the same names. It acts as a value: equality and hash use all three fields, copy builds a new
 * instance, and toString lists the fields in order.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.ArgumentChecks;
import com.belretec.messenger.core.Hashing;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.ToStringFormatter;

@JsonClass(generateAdapter = true)
public final class AccountSettingsDefaultLanguage {
    private final String englishName;
    private final String id;
    private final String nativeName;

    /**
     * Each argument is passed to ArgumentChecks.requireNotNull together with its name before any
     * field is assigned.
     */
    public AccountSettingsDefaultLanguage(@Json(name = "id") String id, @Json(name = "englishName") String englishName, @Json(name = "nativeName") String nativeName) {
        ArgumentChecks.requireNotNull(id, "id", englishName, "englishName", nativeName, "nativeName");
        this.id = id;
        this.englishName = englishName;
        this.nativeName = nativeName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getEnglishName() {
        return this.englishName;
    }

    public final String getNativeName() {
        return this.nativeName;
    }

    /**
     * copy has no default arguments: every field must be passed explicitly, and each is
     * null-checked before the constructor is called.
     */
    public final AccountSettingsDefaultLanguage copy(@Json(name = "id") String id, @Json(name = "englishName") String englishName, @Json(name = "nativeName") String nativeName) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(englishName, "englishName");
        Intrinsics.checkNotNullParameter(nativeName, "nativeName");
        return new AccountSettingsDefaultLanguage(id, englishName, nativeName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountSettingsDefaultLanguage)) {
            return false;
        }
        AccountSettingsDefaultLanguage accountSettingsDefaultLanguage = (AccountSettingsDefaultLanguage) other;
        // Fields are compared in the order id, englishName, nativeName, and the comparison stops
        // at the first mismatch.
        if (!Intrinsics.areEqual(this.id, accountSettingsDefaultLanguage.id)) {
            return false;
        }
        if (Intrinsics.areEqual(this.englishName, accountSettingsDefaultLanguage.englishName)) {
            return Intrinsics.areEqual(this.nativeName, accountSettingsDefaultLanguage.nativeName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing.combine receives englishName, the id hash already multiplied by 31, and the
        // factor 31; nativeName's hash is then added without scaling.
        int hash = Hashing.combine(this.englishName, this.id.hashCode() * 31, 31);
        return this.nativeName.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Produces AccountSettingsDefaultLanguage(id=..., englishName=..., nativeName=...);
        // ToStringFormatter.finish appends nativeName and the closing parenthesis.
        return ToStringFormatter.finish(StringBuilders.start("AccountSettingsDefaultLanguage(id=").append(this.id).append(", englishName=").append(this.englishName).append(", nativeName="), this.nativeName, ')');
    }
}
