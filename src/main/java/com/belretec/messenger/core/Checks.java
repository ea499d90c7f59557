package com.belretec.messenger.core;

public final class Checks {
    /**
     * A null obj gives the message "null", via String.valueOf.
     */
    public static void checkState(boolean z, Object obj) {
        if (!z) {
            throw new IllegalStateException(String.valueOf(obj));
        }
    }
}
