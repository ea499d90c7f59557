package com.belretec.messenger.core;

import java.lang.reflect.Field;
import kotlinx.coroutines.channels.BufferedChannelKt;

/**
 * The cell states of the coroutines library's buffered channel, under the names ChannelSegment
 * reads them by. A segment's cells are shared with the channel, so these are the channel's own
 * state objects: the public ones directly, the private ones read once from {@link BufferedChannelKt}.
 */
public final class ChannelState {
    public static final int SEGMENT_SIZE = BufferedChannelKt.SEGMENT_SIZE;
    public static final Object STATE_BUFFERED = BufferedChannelKt.BUFFERED;

    private static final Object INTERRUPTED_SEND = state("INTERRUPTED_SEND");
    private static final Object INTERRUPTED_RCV = state("INTERRUPTED_RCV");
    private static final Object RESUMING_BY_EB = state("RESUMING_BY_EB");
    private static final Object RESUMING_BY_RCV = state("RESUMING_BY_RCV");
    private static final Object DONE_RCV = state("DONE_RCV");

    private ChannelState() {
    }

    private static Object state(String name) {
        try {
            Field field = BufferedChannelKt.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no channel state " + name, e);
        }
    }

    /** A sender's cell after the sender was cancelled. */
    public static Object getStateDone() {
        return INTERRUPTED_SEND;
    }

    /** A receiver's cell after the receiver was cancelled. */
    public static Object getStateInterrupted() {
        return INTERRUPTED_RCV;
    }

    /** A cell being resumed while the buffer expands. */
    public static Object getStateSuspended() {
        return RESUMING_BY_EB;
    }

    /** A cell being resumed by a receiver. */
    public static Object getStateResuming() {
        return RESUMING_BY_RCV;
    }

    public static Object getStateClosed() {
        return BufferedChannelKt.getCHANNEL_CLOSED();
    }

    /** A cell whose element a receiver has taken. */
    public static Object getStateEmpty() {
        return DONE_RCV;
    }

    /** Whether the state is a waiter parked while the buffer expands (the library's WaiterEB). */
    public static boolean isWaiterEB(Object state) {
        return state != null && state.getClass().getName().equals("kotlinx.coroutines.channels.WaiterEB");
    }
}
