package com.belretec.messenger.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Static wrappers that build Lazy instances; just() wraps a value that is already computed.
 */
public final class ObservableFactory {
    public static Lazy create(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * The mode is passed through unchanged to the lazy builder.
     */
    public static Lazy createWith(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    public static Lazy just(Object value) {
        return LazyKt.lazyOf(value);
    }
}
