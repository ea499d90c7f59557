/*
 * Holds a single shared zero-length array of Unit continuations.
 */
package com.belretec.messenger.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class Callbacks {
    public static final Continuation<Unit>[] emptyCallbacks = new Continuation[0];
}
