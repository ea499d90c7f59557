/*
 * Exposes four option flags through static getters that read one shared instance. Its supplier is
 * built from a single DefaultOptionFlags created at class load. Each getter casts get()'s result
 * to OptionFlags and reads the matching flag.
 */
package com.belretec.messenger.core;

public final class SettingsHolder implements ValueSupplier {
    private static SettingsHolder instance = new SettingsHolder();
    private final ValueSupplier<OptionFlags> settings = ValueSuppliers.ofInstance(new DefaultOptionFlags());

    public static boolean isFirstOptionEnabled() {
        return ((OptionFlags) instance.get()).isFirstOptionEnabled();
    }

    public static boolean isFourthOptionEnabled() {
        return ((OptionFlags) instance.get()).isFourthOptionEnabled();
    }

    public static boolean isSecondOptionEnabled() {
        return ((OptionFlags) instance.get()).isSecondOptionEnabled();
    }

    public static boolean isThirdOptionEnabled() {
        return ((OptionFlags) instance.get()).isThirdOptionEnabled();
    }

    @Override
    public final Object get() {
        return (OptionFlags) this.settings.get();
    }
}
