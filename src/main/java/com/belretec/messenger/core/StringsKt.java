package com.belretec.messenger.core;

/** Kotlin's string helpers, under the short names the compiled rows call them by. */
public final class StringsKt {
    private StringsKt() {
    }

    /** lastIndexOf(char) with Kotlin's default-argument shape. */
    public static int c0(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return kotlin.text.StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? kotlin.text.StringsKt.getLastIndex(text) : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
