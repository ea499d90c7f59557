package com.belretec.messenger.core;

/**
 * Element that records which SafeHeap holds it and its index there.
 */
public interface HeapIndexed {
    int getHeapIndex();

    SafeHeap<?> getHeap();

    void setHeapIndex(int index);

    void setHeap(SafeHeap<?> heap);
}
