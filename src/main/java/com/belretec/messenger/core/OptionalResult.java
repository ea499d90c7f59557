/*
 * Pairs a callback with an optional code source. When the source is null, it yields a null code
 * and false availability instead of failing.
 */
package com.belretec.messenger.core;

final class OptionalResult {
    final Runnable callback;
    private final CodeSource source;

    OptionalResult(CodeSource source, Runnable callback) {
        this.source = source;
        this.callback = callback;
    }

    public Integer getCode() {
        return source != null ? source.getCode() : null;
    }

    public boolean isAvailable() {
        return source != null && source.isAvailable();
    }
}
