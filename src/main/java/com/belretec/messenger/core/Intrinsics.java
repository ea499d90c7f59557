package com.belretec.messenger.core;

/**
 * The compiler's null and equality checks, under the names the code calls them by; each hands on to
 * Kotlin's own {@link kotlin.jvm.internal.Intrinsics}.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static int compare(int thisVal, int anotherVal) {
        return kotlin.jvm.internal.Intrinsics.compare(thisVal, anotherVal);
    }

    /** checkNotNullParameter. */
    public static void f(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** checkNotNullExpressionValue. */
    public static void e(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }
}
