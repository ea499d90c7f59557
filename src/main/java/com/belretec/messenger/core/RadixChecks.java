package com.belretec.messenger.core;

import kotlin.text.CharsKt;

/**
 * Kotlin's radix check under the name StringNumbersKt calls it by; hands on to {@link CharsKt}.
 */
public final class RadixChecks {
    private RadixChecks() {
    }

    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
