package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The compiler's null checks under the names the Java code calls them by; each hands on to
 * {@link Intrinsics} or to Kotlin's own {@link kotlin.jvm.internal.Intrinsics}.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullParam(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
