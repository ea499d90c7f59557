package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The generated adapters' {@code toString}: appends the prefix, the type name and the closing
 * character to the sized builder, and checks the result non-null with the compiler's message. The
 * other names of this helper hand on to it.
 */
public final class AdapterToString {
    private AdapterToString() {
    }

    public static String build(StringBuilder builder, String prefix, String name, char suffix, String message) {
        builder.append(prefix);
        builder.append(name);
        builder.append(suffix);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
