package com.belretec.messenger.core;

/**
 * Called with the new Status each time it changes.
 */
public interface StatusListener {
    void onStatusChanged(Status status);
}
