package com.belretec.messenger.core;

import java.util.ArrayList;
import java.util.Map;

/**
 * Fans stream events out to registered listeners, passing this source and the inverted flag with
 * each call.
 */
public abstract class MultiListenerBase implements StreamSource {
    private int count;
    private final boolean inverted;
    private final ArrayList<StreamListener> listeners;
    private StreamSpec state;

    protected final void notifyAttached(StreamSpec spec) {
        this.state = spec;
        int i = this.count;
        // Listeners run in the order they were added.
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners.get(i2).onAttached(this, spec, this.inverted);
        }
    }

    protected final void notifyReleased() {
        // Needs a prior notifyAttached. Afterwards state is null until the next attach.
        StreamSpec spec = Nullness.castNonNull(this.state);
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners.get(i2).onReleased(this, spec, this.inverted);
        }
        this.state = null;
    }

    protected final void notifyStarted(StreamSpec spec) {
        int i = this.count;
        for (int i2 = 0; i2 < i; i2++) {
            this.listeners.get(i2).onStarted(this, spec, this.inverted);
        }
    }

    protected final void notifyUpdated(int i) {
        // Also needs a current state from notifyAttached.
        StreamSpec spec = Nullness.castNonNull(this.state);
        int i2 = this.count;
        for (int i3 = 0; i3 < i2; i3++) {
            this.listeners.get(i3).onUpdated(this, spec, this.inverted, i);
        }
    }

    @Override
    public Map getProperties() {
        return StreamSources.defaultProperties(this);
    }

    protected MultiListenerBase(boolean inverted) {
        this.inverted = inverted;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addListener(StreamListener listener) {
        Checks.checkNotNull(listener);
        // A listener that is already present is ignored, so each one is called once per event.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            // count follows listeners.size() because listeners are only ever added.
            this.count++;
        }
    }
}
