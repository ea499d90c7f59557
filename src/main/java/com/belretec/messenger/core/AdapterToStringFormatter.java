package com.belretec.messenger.core;

/**
 * Another name of {@link AdapterToString}, kept for the adapters that call it so.
 */
public final class AdapterToStringFormatter {
    private AdapterToStringFormatter() {
    }

    public static String format(StringBuilder builder, String prefix, String name, char suffix, String message) {
        return AdapterToString.build(builder, prefix, name, suffix, message);
    }
}
