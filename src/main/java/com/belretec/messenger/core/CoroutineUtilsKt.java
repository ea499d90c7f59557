/*
 * Small coroutine helpers. One is an unchecked cast that returns the same continuation under a
 * narrower type parameter. The two probe hooks only null-check their frame argument and have no
 * other effect.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;

public final class CoroutineUtilsKt {
    public static final <T> Continuation<T> asContinuation(Continuation<? super T> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // No wrapper is created; the caller gets back the very object it passed in.
        return (Continuation<T>) continuation;
    }

    public static final void probeResumed(Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "frame");
    }

    public static final void probeSuspended(Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "frame");
    }
}
