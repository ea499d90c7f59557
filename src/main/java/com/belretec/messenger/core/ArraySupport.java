package com.belretec.messenger.core;

import java.util.Arrays;

/**
 * Guava's array copy, which its collect package keeps to itself: a copy of the given length, cut
 * short or padded with nulls.
 */
final class ArraySupport {
    private ArraySupport() {
    }

    static <T> T[] copyOf(T[] original, int newLength) {
        return Arrays.copyOf(original, newLength);
    }
}
