package com.belretec.messenger.core;

/**
 * Another name of {@link AdapterToString}, kept for the adapters that call it so.
 */
public final class JsonTextHelper {
    private JsonTextHelper() {
    }

    public static String wrap(StringBuilder builder, String prefix, String name, char suffix, String message) {
        return AdapterToString.build(builder, prefix, name, suffix, message);
    }
}
