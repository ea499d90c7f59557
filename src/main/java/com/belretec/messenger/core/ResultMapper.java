/*
 * Maps a MapperInput to a T. The Companion singleton hands out one shared empty mapper, built once
 * over an empty map.
 */
package com.belretec.messenger.core;

public interface ResultMapper<T> {
    Companion companion = Companion.INSTANCE;

    T map(MapperInput input);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private static final ResultMapper empty = new DefaultResultMapper<>(MapUtils.emptyMap());

        private Companion() {}

        public final ResultMapper getEmpty() {
            return empty;
        }
    }
}
