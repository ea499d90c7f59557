package com.belretec.messenger.core;

/** A function that a {@link PlatformModule} offers under its name; the module answers its calls. */
final class PlatformFunction implements Value {
    final PlatformModule module;
    final String name;

    PlatformFunction(PlatformModule module, String name) {
        this.module = module;
        this.name = name;
    }
}
