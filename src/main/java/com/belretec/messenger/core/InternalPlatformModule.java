/*
 * Registers a module named internal.platform with one function, getVersion, bound to this module.
 * call ignores its interpreter and arguments and always returns Value.EMPTY.
 */
package com.belretec.messenger.core;

import java.util.List;

public final class InternalPlatformModule extends PlatformModule {
    public InternalPlatformModule() {
        super("internal.platform");
        functions.put("getVersion", new PlatformFunction(this, "getVersion"));
    }

    @Override
    public final Value call(Interpreter interpreter, List<Value> list) {
        return Value.EMPTY;
    }
}
