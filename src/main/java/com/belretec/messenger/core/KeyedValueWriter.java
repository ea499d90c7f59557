/*
 * Transform that writes a value under a fixed key into a copy of the given Interpreter and returns
 * the copy.
 */
package com.belretec.messenger.core;

final class KeyedValueWriter implements ValueTransform {
    private final String key;
    private final Interpreter store;

    public KeyedValueWriter(Interpreter store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final Interpreter transform(Value value) {
        // The put goes into the result of copy(), not into store directly.
        Interpreter copy = this.store.copy();
        copy.put(this.key, value);
        return copy;
    }
}
