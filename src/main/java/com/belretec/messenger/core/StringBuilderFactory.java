package com.belretec.messenger.core;

/**
 * Another name of {@link StringBuilders}, kept for the models that call it so.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return StringBuilders.create(start);
    }

    public static StringBuilder of(String start) {
        return StringBuilders.create(start);
    }
}
