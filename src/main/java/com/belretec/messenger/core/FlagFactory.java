package com.belretec.messenger.core;

/** Creates the flags of one {@link FlagNamespace}, each with its default value. */
final class FlagFactory {
    private final FlagNamespace namespace;

    FlagFactory(FlagNamespace namespace) {
        this.namespace = namespace;
    }

    /** Flags read their defaults; this factory already does. */
    FlagFactory withDefaults() {
        return this;
    }

    /** Overrides come from Play services' flag service, which this app can't reach. */
    FlagFactory withOverrides() {
        return this;
    }

    FlagValue<Boolean> createFlag(String name, boolean defaultValue) {
        return new FlagValue<>(namespace, name, defaultValue);
    }
}
