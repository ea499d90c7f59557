package com.belretec.messenger.core;

/**
 * Base of the shaded Guava optional that {@link PresentOptional} extends (Guava's own
 * {@code Optional} can only be extended inside its package).
 */
abstract class Optional<T> {
    Optional() {
    }

    public abstract T get();

    public abstract boolean isPresent();
}
