package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Three of the compiler's parameter checks in one call, each value followed by its name.
 */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void requireNotNull(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        Intrinsics.checkNotNullParameter(third, thirdName);
    }

    public static void requireAllNonNull(Object first, String firstName, Object second, String secondName, Object third, String thirdName) {
        requireNotNull(first, firstName, second, secondName, third, thirdName);
    }
}
