/*
 * Forwards to Guava's Iterators. elementsEqual advances both iterators while comparing them.
 * addAll drains the iterator into target and returns whether target changed.
 */
package com.belretec.messenger.core;

import com.google.common.collect.Iterators;

import java.util.Collection;
import java.util.Iterator;

/** Guava's {@link Iterators} under the name the list helpers call. */
final class IteratorHelper {
    private IteratorHelper() {
    }

    static boolean elementsEqual(Iterator<?> first, Iterator<?> second) {
        return Iterators.elementsEqual(first, second);
    }

    static <T> boolean addAll(Collection<T> target, Iterator<? extends T> iterator) {
        return Iterators.addAll(target, iterator);
    }
}
