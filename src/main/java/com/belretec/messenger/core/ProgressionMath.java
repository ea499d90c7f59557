package com.belretec.messenger.core;

import kotlin.internal.ProgressionUtilKt;

/**
 * Kotlin's progression arithmetic under the name SteppedCharRange calls it by; hands on to
 * {@link ProgressionUtilKt}.
 */
public final class ProgressionMath {
    private ProgressionMath() {
    }

    /** The last value reached from start towards end in steps of step. */
    public static int lastElement(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
