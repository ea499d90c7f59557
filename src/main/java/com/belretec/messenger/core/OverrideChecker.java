/*
 * Contract for comparing two callable descriptors within a class: checkOverridability returns one
 * of four OverridabilityResult values, and getMode reports one of three OverrideResultFilter
 * choices.
 */
package com.belretec.messenger.core;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface OverrideChecker {
    OverrideResultFilter getMode();

    OverridabilityResult checkOverridability(CallableDescriptor first, CallableDescriptor second, ClassDescriptor container);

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
