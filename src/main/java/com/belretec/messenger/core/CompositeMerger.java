package com.belretec.messenger.core;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

public final class CompositeMerger {
    public static final Annotations merge(Annotations first, Annotations second) {
        Intrinsics.f(first, "first");
        Intrinsics.f(second, "second");
        if (first.isEmpty()) {
            return second;
        }
        return second.isEmpty() ? first : new CompositeAnnotations(first, second);
    }
}
