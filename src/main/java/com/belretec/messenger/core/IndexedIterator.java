/*
 * Bidirectional list iterator over positions 0..size, driven by a cursor; subclasses supply
 * elementAt. next reads at the cursor and then advances, while previous steps back and then reads,
 * so the cursor sits between elements.
 */
package com.belretec.messenger.core;

import java.util.NoSuchElementException;

abstract class IndexedIterator<E> extends ImmutableListIterator<E> {
    private final int size;
    private int index;

    /**
     * With size 3 and index 0, next returns element 0 and moves the cursor to 1; previous then
     * returns element 0 again, and previousIndex becomes -1.
     */
    protected IndexedIterator(int size, int index) {
        Checks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    protected abstract E elementAt(int position);

    @Override
    public final boolean hasNext() {
        return index < size;
    }

    @Override
    public final boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(index++);
    }

    @Override
    public final int nextIndex() {
        return index;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--index);
    }

    @Override
    public final int previousIndex() {
        return index - 1;
    }
}
