/*
 * Exceptional completion for a cancelled continuation that can be claimed for resumption only
 * once. tryResume flips a volatile flag from 0 to 1 atomically.
 */
package com.belretec.messenger.core;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletedExceptionally;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeState extends CompletedExceptionally {
    private static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeState.class, "_resumed");
    /**
     * Starts at 0 and becomes 1 when claimed; it is changed only through RESUMED_UPDATER.
     */
    private volatile int _resumed = 0;

    public ResumeState(Continuation<?> continuation, Throwable cause, boolean handled) {
        // A null cause is replaced by a CancellationException that names the continuation.
        super(cause != null ? cause : new CancellationException("Continuation " + continuation + " was cancelled normally"), handled);
    }

    public final boolean tryResume() {
        // Only the first caller gets true. Later calls find 1 and get false.
        return RESUMED_UPDATER.compareAndSet(this, 0, 1);
    }
}
