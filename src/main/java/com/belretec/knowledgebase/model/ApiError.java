/*
 * Immutable value holding one non-null error message. Its equality, hash and text form depend on
 * that message alone.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ToStringFormatter;

/**
 * With generateAdapter = true, Moshi uses ApiErrorJsonAdapter, which maps the message to the JSON
 * key "message".
 */
@JsonClass(generateAdapter = true)
public final class ApiError {
    private final String message;

    public ApiError(@Json(name = "message") String message) {
        // A null message throws here, so the field is never null, and hashCode relies on that.
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }

    /**
     * Checks the argument and returns a new instance, leaving this one unchanged.
     */
    public final ApiError copy(@Json(name = "message") String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        return new ApiError(message);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiError)) {
            return false;
        }
        // Two errors are equal exactly when their messages are equal.
        return Intrinsics.areEqual(this.message, ((ApiError) obj).message);
    }

    public final String getMessage() {
        return this.message;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        // Produces text of the form ApiError(message=...).
        return ToStringFormatter.finish(StringBuilders.start("ApiError(message="), this.message, ')');
    }
}
