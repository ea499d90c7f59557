package com.belretec.messenger.core;

/**
 * Exposes a state flow and a way to reset it.
 */
public interface StateSource {
    Flow2<StateValue> getStateFlow();

    void reset();
}
