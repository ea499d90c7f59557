/*
 * Static precondition helpers. Three of them delegate to Guava's Preconditions, while checkState
 * throws IllegalStateException itself.
 */
package com.belretec.messenger.core;

public final class Checks {
    public static void checkState(boolean z, Object obj) {
        if (!z) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new IllegalStateException(String.valueOf(obj));
        }
    }

    public static <T> T checkNotNull(T reference) {
        return com.google.common.base.Preconditions.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return com.google.common.base.Preconditions.checkNotNull(reference, errorMessage);
    }

    public static int checkPositionIndex(int index, int size) {
        // Passes for any index from 0 through size inclusive and returns it, e.g. index 3 with
        // size 3 passes.
        return com.google.common.base.Preconditions.checkPositionIndex(index, size);
    }
}
