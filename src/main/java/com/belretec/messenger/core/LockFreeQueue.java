/*
 * Each operation reads the current core, tries it, and on a refusal moves _cur to the next core
 * with compareAndSet before looping. Losing that race does no harm, because the loop simply
 * rereads _cur. The queue starts with a core of initial capacity 8.
 */
package com.belretec.messenger.core;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Queue that delegates to a LockFreeTaskQueueCore held in _cur and retries on a newer core when the
 * current one refuses.
 */
public class LockFreeQueue<E> {
    /**
     * The updater finds the volatile field by name, so _cur must keep that name and stay volatile.
     */
    private static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");
    private volatile Object _cur;

    public LockFreeQueue(boolean singleConsumer) {
        this._cur = new LockFreeTaskQueueCore<>(8, singleConsumer);
    }

    public final boolean addLast(E e) {
        AtomicReferenceFieldUpdater updater = curUpdater;
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) updater.get(this);
            // 0 means the element was added, 1 means the core is frozen and the loop moves to its
            // successor, and 2 means the queue is closed.
            int result = core.addLast(e);
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
            } else {
                curUpdater.compareAndSet(this, core, core.next());
            }
        }
    }

    public final void close() {
        AtomicReferenceFieldUpdater updater = curUpdater;
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) updater.get(this);
            // A false result means the core is frozen, so the loop moves on and closes the newer
            // core instead.
            if (!core.close()) {
                curUpdater.compareAndSet(this, core, core.next());
            } else {
                return;
            }
        }
    }

    public final int size() {
        // Reports the size of whichever core _cur points to at the moment of reading.
        return ((LockFreeTaskQueueCore) curUpdater.get(this)).getSize();
    }

    public final E removeFirst() {
        AtomicReferenceFieldUpdater updater = curUpdater;
        while (true) {
            LockFreeTaskQueueCore core = (LockFreeTaskQueueCore) updater.get(this);
            Object first = core.removeFirstOrNull();
            // REMOVE_FROZEN means the core is being replaced; any other value, including null for
            // an empty queue, is returned.
            if (first != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return (E) first;
            }
            curUpdater.compareAndSet(this, core, core.next());
        }
    }
}
