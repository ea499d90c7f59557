/*
 * Decides flag state from the build: release builds report every flag enabled, while other builds
 * enable only names contained in the current FlagRegistry.flags map.
 */
package com.belretec.messenger.core;

public final class FeatureFlags {
    private final boolean debugMode;

    public FeatureFlags(BuildInfo buildInfo) {
        Checks.checkNotNull(buildInfo, "BuildInfo must be non-null");
        debugMode = !buildInfo.isReleaseBuild();
    }

    public final boolean isEnabled(String flagName) {
        Checks.checkNotNull(flagName, "flagName must not be null");
        if (!debugMode) {
            return true;
        }
        return ((FlagMap<String, String>) FlagRegistry.flags.get()).contains(flagName);
    }
}
