package com.belretec.messenger.core;

import java.util.Objects;

/**
 * One step of a data class's {@code hashCode}: adds the value's hash to the running result and
 * multiplies by the factor.
 */
public final class Hashing {
    private Hashing() {
    }

    public static int combine(Object value, int result, int factor) {
        return (result + Objects.hashCode(value)) * factor;
    }
}
