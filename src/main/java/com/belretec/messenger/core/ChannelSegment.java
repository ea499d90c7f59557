/*
 * One segment of a BufferedChannel's slot list, holding SEGMENT_SIZE slots in a single
 * AtomicReferenceArray. For slot k, the element sits at position 2k and the state at 2k+1.
 * Elements and states are read and written through the accessors here. onCancellation takes an
 * index that is offset by SEGMENT_SIZE for a sender. It moves a waiting slot to a done or
 * interrupted state, clears the element and cleans up the slot. For a sender, it also passes the
 * dropped element to the channel's onUndeliveredElement handler.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.internal.Segment;

public final class ChannelSegment<E> extends Segment<ChannelSegment<E>> {
    private final BufferedChannel<E> channel;
    /**
     * Element and state pairs are interleaved, so the array is twice SEGMENT_SIZE long.
     */
    private final AtomicReferenceArray data;

    public ChannelSegment(long id, ChannelSegment<E> prev, BufferedChannel<E> channel, int i) {
        super(id, prev, i);
        this.channel = channel;
        this.data = new AtomicReferenceArray(ChannelState.SEGMENT_SIZE * 2);
    }

    private final void lazySetElement(int index, Object value) {
        // The element for slot index sits at the even position 2*index, so index 3 uses position
        // 6.
        this.data.lazySet(index * 2, value);
    }

    public final void setState(int index, Object value) {
        // The state for slot index sits at the odd position 2*index+1, next to its element, so
        // index 3 uses position 7.
        this.data.set((index * 2) + 1, value);
    }

    @Override
    public int getNumberOfSlots() {
        return ChannelState.SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext coroutineContext) {
        Function1<E, Unit> onUndeliveredElement;
        // An index at or above SEGMENT_SIZE marks a sender, and subtracting SEGMENT_SIZE recovers
        // the slot: SEGMENT_SIZE + 3 means sender slot 3.
        boolean isSender = index >= ChannelState.SEGMENT_SIZE;
        if (isSender) {
            index -= ChannelState.SEGMENT_SIZE;
        }
        // The element is read before the state loop because the successful paths below clear it.
        E element = getElement(index);
        while (true) {
            Object state = getState(index);
            // A waiter is still parked in the slot, so the CAS marks it done for a sender or
            // interrupted for a receiver. If another thread changed the state first, the loop
            // reads it again.
            if ((state instanceof Waiter) || ChannelState.isWaiterEB(state)) {
                if (compareAndSetState(index, state, isSender ? ChannelState.getStateDone() : ChannelState.getStateInterrupted())) {
                    clearElement(index);
                    cleanUpSlot(index, !isSender);
                    break;
                }
            } else if (state == ChannelState.getStateDone() || state == ChannelState.getStateInterrupted()) {
                clearElement(index);
                break;
            } else if (state != ChannelState.getStateSuspended() && state != ChannelState.getStateResuming()) {
                // Closed, buffered and empty states return without clearing or reporting the
                // element. Any other value throws.
                if (state != ChannelState.getStateClosed() && state != ChannelState.STATE_BUFFERED) {
                    if (state == ChannelState.getStateEmpty()) {
                        return;
                    }
                    throw new IllegalStateException(("unexpected state: " + state).toString());
                } else {
                    return;
                }
            }
        }
        // Receivers stop here, because only a cancelled sender's element can be undelivered.
        if (!isSender) {
            return;
        }
        onUndeliveredElement = getChannel().onUndeliveredElement;
        // If the channel has no handler, nothing is reported.
        if (onUndeliveredElement != null) {
            UndispatchedSetupSuccess.callUndeliveredElement(onUndeliveredElement, element, coroutineContext);
        }
    }

    public final boolean compareAndSetState(int index, Object value, Object next) {
        // This is an atomic transition on the state half only, and the element is left untouched.
        return this.data.compareAndSet((index * 2) + 1, value, next);
    }

    public final BufferedChannel<E> getChannel() {
        BufferedChannel<E> channel = this.channel;
        // Throws if the segment was built with a null channel.
        Intrinsics.checkNotNull(channel);
        return channel;
    }

    public final E getElement(int i) {
        return (E) this.data.get(i * 2);
    }

    public final E retrieveAndClear(int i) {
        // The read and the clear are two separate steps, not one atomic operation.
        E element = getElement(i);
        clearElement(i);
        return element;
    }

    public final void clearElement(int i) {
        lazySetElement(i, null);
    }

    public final Object getState(int i) {
        return this.data.get((i * 2) + 1);
    }

    public final Object getAndSetState(int index, Object value) {
        return this.data.getAndSet((index * 2) + 1, value);
    }

    public final void setElement(int index, E value) {
        lazySetElement(index, value);
    }

    public final void cleanUpSlot(int i, boolean z) {
        if (z) {
            // The global cell number is segment id times SEGMENT_SIZE plus the slot, so segment 2,
            // slot 5 gives 2*SEGMENT_SIZE+5.
            getChannel().waitExpandBufferCompletion$kotlinx_coroutines_core((this.id * ChannelState.SEGMENT_SIZE) + i);
        }
        onSlotCleaned();
    }
}
