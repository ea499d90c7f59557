package com.belretec.messenger.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** The variables of the measurement script runtime, by name. */
final class Interpreter {
    private final Map<String, Value> values = new LinkedHashMap<>();

    /** A new scope holding the same variables; puts into either leave the other unchanged. */
    Interpreter copy() {
        Interpreter copy = new Interpreter();
        copy.values.putAll(values);
        return copy;
    }

    void put(String key, Value value) {
        values.put(key, value);
    }
}
