package com.belretec.messenger.core;

public final class Callbacks {
    /**
     * Shared zero-length array, so callers need not allocate a new empty one.
     */
    public static final j20<Unit>[] emptyCallbacks = new j20[0];
}
