package com.belretec.messenger.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A named module of the measurement script runtime, with the functions it offers by name; a call
 * of any of them reaches {@link #call}.
 */
abstract class PlatformModule implements Value {
    final String name;
    protected final Map<String, PlatformFunction> functions = new HashMap<>();

    PlatformModule(String name) {
        this.name = name;
    }

    public abstract Value call(Interpreter interpreter, List<Value> arguments);
}
