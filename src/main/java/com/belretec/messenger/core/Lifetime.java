package com.belretec.messenger.core;

public enum Lifetime {
    Singleton(),
    Factory(),
    Scoped();

    /**
     * The entries list is built once from values() when the class loads.
     */
    private static final EnumEntries lookup = EnumEntriesKt.enumEntries(values());
}
