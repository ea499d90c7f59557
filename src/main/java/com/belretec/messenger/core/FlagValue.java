package com.belretec.messenger.core;

/** One named flag of a {@link FlagNamespace}, read on each {@link #get()}. */
final class FlagValue<T> {
    final FlagNamespace namespace;
    final String name;
    private final T defaultValue;

    FlagValue(FlagNamespace namespace, String name, T defaultValue) {
        this.namespace = namespace;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /**
     * Play services' flag service, which would override the value, can't be reached from this app,
     * so a flag reads its default.
     */
    T get() {
        return defaultValue;
    }
}
