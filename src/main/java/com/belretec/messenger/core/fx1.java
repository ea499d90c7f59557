package com.belretec.messenger.core;

/**
 * Another name of {@link Intrinsics}, kept for the files that call it so.
 */
public final class fx1 {
    private fx1() {
    }

    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
