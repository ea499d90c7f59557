package com.belretec.messenger.core;

import com.google.common.base.Objects;

/** Guava's {@link Objects#equal} under the name the list helpers call. */
final class ObjectEquality {
    private ObjectEquality() {
    }

    static boolean equal(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
