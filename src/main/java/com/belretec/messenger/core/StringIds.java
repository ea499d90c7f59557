package com.belretec.messenger.core;

/**
 * Holds one integer id, set once in the static initializer.
 */
public final class StringIds {
    public static final int ID;

    static {
        ID = 2131820596;
    }
}
