package com.belretec.messenger.core;

import kotlinx.coroutines.internal.ThreadSafeHeap;

/**
 * Element that records which ThreadSafeHeap holds it and its index there.
 */
public interface HeapIndexed {
    int getHeapIndex();

    ThreadSafeHeap<?> getHeap();

    void setHeapIndex(int index);

    void setHeap(ThreadSafeHeap<?> heap);
}
