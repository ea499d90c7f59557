/*
 * Merges two annotation sets and avoids building a wrapper when one side is empty. If first is
 * empty, second is returned; if only second is empty, first is returned; otherwise both are
 * combined, first then second.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

public final class CompositeMerger {
    public static final Annotations merge(Annotations first, Annotations second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        if (first.isEmpty()) {
            return second;
        }
        return second.isEmpty() ? first : new CompositeAnnotations(first, second);
    }
}
