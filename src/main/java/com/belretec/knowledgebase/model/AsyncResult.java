/*
 * Immutable holder for a single non-null status string that is compared, hashed and printed by
 * that string alone; its JsonClass annotation asks Moshi's code generation for an adapter.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.StringBuilders;
import com.belretec.messenger.core.ToStringFormatter;
import com.belretec.messenger.core.o22;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class AsyncResult {
    private final String status;

    /**
     * Rejects a null status at construction, so every instance holds a non-null value and hashCode
     * needs no null handling.
     */
    public AsyncResult(@o22(name = "status") String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
    }

    /**
     * Builds a new instance instead of changing this one, with the same null check.
     */
    public final AsyncResult copy(@o22(name = "status") String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        AsyncResult asyncResult = new AsyncResult(status);
        return asyncResult;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof AsyncResult) && Intrinsics.areEqual(this.status, ((AsyncResult) other).status);
        }
        return true;
    }

    public int hashCode() {
        return this.status.hashCode();
    }

    public String toString() {
        return ToStringFormatter.format(StringBuilders.of("AsyncResult(status="), this.status, ')');
    }

    public final String getStatus() {
        return this.status;
    }
}
