package com.belretec.messenger.core;

/**
 * Another name of {@link StringBuilders}, kept for the models that call it so.
 */
public final class gd5 {
    private gd5() {
    }

    public static StringBuilder a(String start) {
        return StringBuilders.create(start);
    }
}
