/*
 * Returns an iterator over a Java array, rejecting a null array before handing it to Kotlin's
 * array iterator.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.ArrayIteratorKt;
import java.util.Iterator;

public final class ArrayIterators {
    public static final <T> Iterator<T> iteratorOf(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorKt.iterator(array);
    }
}
