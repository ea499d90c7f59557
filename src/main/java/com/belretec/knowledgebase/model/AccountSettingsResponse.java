/*
 * Wraps the data object of an account-settings reply as an immutable value whose equality, hash
 * and text form all come from that single field. Both the constructor and copy refuse a null data
 * argument through Intrinsics checks.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.StringBuilders;

@JsonClass(generateAdapter = true)
public final class AccountSettingsResponse {
    private final AccountSettingsResponseData data;

    public AccountSettingsResponse(@Json(name = "data") AccountSettingsResponseData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final AccountSettingsResponseData getData() {
        return data;
    }

    public final AccountSettingsResponse copy(@Json(name = "data") AccountSettingsResponseData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return new AccountSettingsResponse(data);
    }

    @Override
    public final boolean equals(Object other) {
        // Two responses are equal when their data objects are equal, which defers to
        // AccountSettingsResponseData.equals.
        return this == other || ((other instanceof AccountSettingsResponse) && Intrinsics.areEqual(this.data, ((AccountSettingsResponse) other).data));
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.start("AccountSettingsResponse(data=").append(this.data).append(')').toString();
    }
}
