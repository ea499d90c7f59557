/*
 * A fixed-capacity stack of reusable objects that implements the AndroidX Pool contract. release
 * pushes an object onto the end of the array and acquire pops the last one, so the most recently
 * released object is reused first. There is no synchronization.
 */
package com.belretec.messenger.core;

import androidx.core.util.Pools.Pool;

public class ObjectPool<T> implements Pool<T> {
    private final Object[] items;
    private int size;

    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[maxSize];
    }

    private boolean containsItem(T item) {
        for (int i = 0; i < this.size; i++) {
            // Compares by reference, so an equal but distinct object is not treated as a
            // duplicate. The scan is linear in the current size.
            if (this.items[i] == item) {
                return true;
            }
        }
        return false;
    }

    @Override
    public T acquire() {
        if (this.size > 0) {
            int lastIndex = this.size - 1;
            Object[] currentItems = this.items;
            T item = (T) currentItems[lastIndex];
            // Clearing the slot drops the pool's reference to the handed-out object.
            currentItems[lastIndex] = null;
            this.size--;
            return item;
        }
        return null;
    }

    @Override
    public boolean release(T item) {
        if (containsItem(item)) {
            throw new IllegalStateException("Already in the pool!");
        }
        // With capacity 2 and two items stored, a third release returns false and the object is
        // not kept.
        if (this.size < this.items.length) {
            this.items[this.size] = item;
            this.size++;
            return true;
        }
        return false;
    }
}
