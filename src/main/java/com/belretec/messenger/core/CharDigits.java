package com.belretec.messenger.core;

import kotlin.text.CharsKt;

/**
 * Kotlin's digit lookup under the name StringNumbersKt calls it by: the char's value in the radix,
 * or -1. Hands on to {@link CharsKt}.
 */
public final class CharDigits {
    private CharDigits() {
    }

    public static int digitOf(char c, int radix) {
        return CharsKt.digitOf(c, radix);
    }
}
