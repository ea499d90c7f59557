package com.belretec.messenger.core;

/**
 * Static wrappers that build LazyValue instances; just() wraps a value that is already computed.
 */
public final class ObservableFactory extends LazyFunctions {
    public static LazyValue create(NoArgFunction initializer) {
        return LazyJvmFunctions.lazy(initializer);
    }

    /**
     * The mode is passed through unchanged to the lazy builder.
     */
    public static LazyValue createWith(LazyMode mode, NoArgFunction initializer) {
        return LazyJvmFunctions.lazyWithMode(mode, initializer);
    }

    public static LazyValue just(Object value) {
        return LazyFunctions.lazyOf(value);
    }
}
