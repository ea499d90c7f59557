/*
 * Optional variant for a held value: isPresent is always true, get returns the value, and equals,
 * hashCode and toString all defer to that value, so two instances match when their values are
 * equal.
 */
package com.belretec.messenger.core;

final class PresentOptional<T> extends Optional<T> {
    private final T value;

    PresentOptional(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return this.value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    public String toString() {
        return "Optional.of(" + this.value + ")";
    }
}
