package com.belretec.messenger.core;

public interface OverrideChecker {
    OverrideResultFilter getMode();

    /**
     * Compares two callables in the context of the given container.
     */
    OverridabilityResult checkOverridability(CallableEntry first, CallableEntry second, TypeDescriptor container);

    enum OverrideResultFilter {
        CONFLICTS_ONLY,
        SUCCESS_ONLY,
        BOTH
    }

    enum OverridabilityResult {
        OVERRIDABLE,
        CONFLICT,
        INCOMPATIBLE,
        UNKNOWN
    }
}
