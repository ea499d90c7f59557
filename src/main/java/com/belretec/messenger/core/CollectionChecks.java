package com.belretec.messenger.core;

/**
 * Guava's collection argument check, which its collect package keeps to itself.
 */
final class CollectionChecks {
    private CollectionChecks() {
    }

    static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
