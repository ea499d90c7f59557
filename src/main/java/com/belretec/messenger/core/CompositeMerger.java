package com.belretec.messenger.core;

public final class CompositeMerger {
    public static final Container merge(Container first, Container second) {
        Intrinsics.f(first, "first");
        Intrinsics.f(second, "second");
        if (first.isEmpty()) {
            return second;
        }
        return second.isEmpty() ? first : new CompositeContainer(first, second);
    }
}
