package com.belretec.messenger.core;

import com.google.common.collect.UnmodifiableListIterator;

/** Guava's {@link UnmodifiableListIterator} (add, set and remove throw) under the name the iterators extend. */
abstract class ImmutableListIterator<E> extends UnmodifiableListIterator<E> {
    protected ImmutableListIterator() {
    }
}
