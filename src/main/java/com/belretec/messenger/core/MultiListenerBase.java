/*
 * Base for ExoPlayer data sources that pass transfer events to every registered TransferListener.
 * Subclasses call notifyStarted while opening, notifyAttached when the transfer starts,
 * notifyUpdated for each chunk and notifyReleased at the end. notifyAttached stores the DataSpec
 * that notifyUpdated and notifyReleased reuse, and notifyReleased clears it. Each listener is
 * given the inverted flag as its isNetwork argument.
 */
package com.belretec.messenger.core;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Map;

public abstract class MultiListenerBase implements DataSource {
    /**
     * Tracks the number of listeners added; the loops iterate up to it.
     */
    private int count;
    private final boolean inverted;
    private final ArrayList<TransferListener> listeners;
    private DataSpec state;

    protected final void notifyAttached(DataSpec spec) {
        this.state = spec;
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners.get(i2).onTransferStart(this, spec, this.inverted);
        }
    }

    protected final void notifyReleased() {
        // Needs a preceding notifyAttached, because state is only set there.
        DataSpec spec = Nullness.castNonNull(this.state);
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners.get(i2).onTransferEnd(this, spec, this.inverted);
        }
        this.state = null;
    }

    protected final void notifyStarted(DataSpec spec) {
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners.get(i2).onTransferInitializing(this, spec, this.inverted);
        }
    }

    /**
     * i is the byte count just transferred, reported to every listener along with the attached
     * spec.
     */
    protected final void notifyUpdated(int i) {
        DataSpec spec = Nullness.castNonNull(this.state);
        int i2 = this.count;
        for (int i3 = 0; i3 < i2; i3++) {
            this.listeners.get(i3).onBytesTransferred(this, spec, this.inverted, i);
        }
    }

    @Override
    public Map getResponseHeaders() {
        // Uses DataSource's default response headers.
        return DataSource.super.getResponseHeaders();
    }

    protected MultiListenerBase(boolean inverted) {
        this.inverted = inverted;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        Assertions.checkNotNull(listener);
        // contains uses equals, so adding the same listener twice registers it only once.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            this.count++;
        }
    }
}
