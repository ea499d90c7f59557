package com.belretec.messenger.core;

import com.google.android.exoplayer2.util.Util;

/**
 * ExoPlayer's nullness cast, under the name MultiListenerBase calls.
 */
final class Nullness {
    private Nullness() {
    }

    static <T> T castNonNull(T value) {
        return Util.castNonNull(value);
    }
}
