/*
 * Null checks over array slots: requireElementsNonNull scans the first count slots in order and
 * throws NullPointerException naming the first null, as "at index 1" for {x, null};
 * requireAllNonNull scans every slot. copyOf defers to ArraySupport.
 */
package com.belretec.messenger.core;

public final class ArrayNullChecks {
    static Object requireNonNullAt(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("at index " + index);
        }
        return value;
    }

    static Object[] requireAllNonNull(Object... values) {
        requireElementsNonNull(values, values.length);
        return values;
    }

    static Object[] requireElementsNonNull(Object[] values, int count) {
        for (int i = 0; i < count; i++) {
            requireNonNullAt(values[i], i);
        }
        return values;
    }

    public static <T> T[] copyOf(T[] original, int newLength) {
        return ArraySupport.copyOf(original, newLength);
    }
}
