/*
 * Holds the AccountSettings value found under the accountSettings key, as an immutable wrapper.
 * equals, hashCode and toString all defer to that one field, so two wrappers around equal settings
 * compare equal and hash the same.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilders;

@JsonClass(generateAdapter = true)
public final class AccountSettingsResponseData {
    private final AccountSettings accountSettings;

    /**
     * A null accountSettings is refused at construction, so getAccountSettings and hashCode never
     * see null.
     */
    public AccountSettingsResponseData(@Json(name = "accountSettings") AccountSettings accountSettings) {
        Intrinsics.checkNotNullParameter(accountSettings, "accountSettings");
        this.accountSettings = accountSettings;
    }

    public final AccountSettings getAccountSettings() {
        return accountSettings;
    }

    public final AccountSettingsResponseData copy(@Json(name = "accountSettings") AccountSettings accountSettings) {
        Intrinsics.checkNotNullParameter(accountSettings, "accountSettings");
        return new AccountSettingsResponseData(accountSettings);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof AccountSettingsResponseData) && Intrinsics.areEqual(this.accountSettings, ((AccountSettingsResponseData) other).accountSettings));
    }

    @Override
    public final int hashCode() {
        return this.accountSettings.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.start("AccountSettingsResponseData(accountSettings=").append(this.accountSettings).append(')').toString();
    }
}
