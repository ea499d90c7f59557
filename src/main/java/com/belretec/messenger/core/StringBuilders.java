package com.belretec.messenger.core;

/**
 * The start of a model's {@code toString}: a builder that already holds the first text. Also the
 * generated adapters' {@code toString} under this name, handed on to {@link AdapterToString}.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder create(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    public static StringBuilder start(String start) {
        return create(start);
    }

    public static StringBuilder startingWith(String start) {
        return create(start);
    }

    public static StringBuilder from(String start) {
        return create(start);
    }

    public static StringBuilder of(String start) {
        return create(start);
    }

    public static String build(StringBuilder builder, String prefix, String name, char suffix, String message) {
        return AdapterToString.build(builder, prefix, name, suffix, message);
    }
}
