package com.belretec.messenger.core;

import kotlin.jvm.functions.Function1;

/**
 * The compiler's calls of kotlin.collections.ArraysKt with default arguments, handed on to the
 * library.
 */
public final class ArraysKt {
    private ArraysKt() {
    }

    /** joinToString on a byte array; bit 1 of the mask keeps the separator given. */
    public static String joinToString$default(byte[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1<? super Byte, ? extends CharSequence> transform, int mask, Object marker) {
        return kotlin.collections.ArraysKt.joinToString(array, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit, (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }
}
