package com.belretec.messenger.core;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/**
 * The coroutines library's undelivered-element call under the name ChannelSegment calls it by;
 * hands on to {@link OnUndeliveredElementKt}.
 */
public final class UndispatchedSetupSuccess {
    private UndispatchedSetupSuccess() {
    }

    public static <E> void callUndeliveredElement(Function1<? super E, Unit> onUndeliveredElement, E element, CoroutineContext context) {
        OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredElement, element, context);
    }
}
