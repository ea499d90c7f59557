/*
 * Exposes configuration flags through static getters backed by one shared instance. That
 * instance's holder comes from ValueSuppliers.of over a ConfigFactory. Each getter fetches the
 * ConfigFlags value from the holder and reads one property.
 */
package com.belretec.messenger.core;

public final class ConfigHolder implements ValueSupplier {
    private static ConfigHolder instance = new ConfigHolder();
    private final ValueSupplier<ConfigFlags> holder = ValueSuppliers.of(new ConfigFactory());

    @Override
    public final Object get() {
        return holder.get();
    }

    public static final String getName() {
        // The cast throws ClassCastException if the supplier yields anything other than
        // ConfigFlags.
        return ((ConfigFlags) instance.get()).getName();
    }

    public static final double getRatio() {
        return ((ConfigFlags) instance.get()).getRatio();
    }

    public static final long getLimitCount() {
        return ((ConfigFlags) instance.get()).getLimitCount();
    }

    public static final long getLimitBytes() {
        return ((ConfigFlags) instance.get()).getLimitBytes();
    }

    public static final boolean isEnabled() {
        return ((ConfigFlags) instance.get()).isEnabled();
    }
}
