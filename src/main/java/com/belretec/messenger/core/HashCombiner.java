package com.belretec.messenger.core;

/**
 * Another name of {@link Hashing}, kept for the models that call it so.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(Object value, int result, int factor) {
        return Hashing.combine(value, result, factor);
    }
}
