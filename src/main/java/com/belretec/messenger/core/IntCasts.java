package com.belretec.messenger.core;

import com.google.common.primitives.Ints;

/** Guava's {@link Ints} under the name the list helpers call. */
final class IntCasts {
    private IntCasts() {
    }

    static int saturatedCast(long value) {
        return Ints.saturatedCast(value);
    }
}
