package com.belretec.messenger.core;

/**
 * Another name of {@link AdapterToString}, kept for the adapters that call it so.
 */
public final class BuilderStrings {
    private BuilderStrings() {
    }

    public static String join(StringBuilder builder, String prefix, String name, char suffix, String message) {
        return AdapterToString.build(builder, prefix, name, suffix, message);
    }
}
