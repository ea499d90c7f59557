package com.belretec.messenger.core;

/**
 * The lookup state of {@link ParcelableState}: three states numbered 1 to 3, each parcelled as its
 * number less one. Play services keeps this table to itself.
 */
final class StateCode {
    private static final int[] STATES = {1, 2, 3};

    private StateCode() {
    }

    /** The state whose number less one is {@code ordinal}; 1 for any other value. */
    static int resolve(int ordinal) {
        for (int state : STATES) {
            if (state - 1 == ordinal) {
                return state;
            }
        }
        return 1;
    }
}
