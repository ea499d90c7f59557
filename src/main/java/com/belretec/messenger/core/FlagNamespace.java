package com.belretec.messenger.core;

/** The package whose flags a {@link FlagFactory} creates. */
final class FlagNamespace {
    final String packageName;

    private FlagNamespace(String packageName) {
        this.packageName = packageName;
    }

    static FlagNamespace forPackage(String packageName) {
        return new FlagNamespace(packageName);
    }
}
