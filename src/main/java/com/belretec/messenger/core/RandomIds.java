package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.UUID;

/** The compiler's outlined {@code randomUUID().toString()}; the argument names the expression. */
public final class RandomIds {
    private RandomIds() {
    }

    public static String newUuid(String expression) {
        String id = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(id, expression);
        return id;
    }
}
