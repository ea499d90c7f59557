package com.belretec.messenger.core;

/**
 * The lookup result type of {@link ParcelableState}: six types numbered 1 to 6, each parcelled as
 * its number less one. Play services keeps this table to itself.
 */
final class TypeCode {
    private static final int[] TYPES = {1, 2, 3, 4, 5, 6};

    private TypeCode() {
    }

    /** The type whose number less one is {@code ordinal}; 1 for any other value. */
    static int resolve(int ordinal) {
        for (int type : TYPES) {
            if (type - 1 == ordinal) {
                return type;
            }
        }
        return 1;
    }
}
