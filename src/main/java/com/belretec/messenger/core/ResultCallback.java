package com.belretec.messenger.core;

/**
 * Receives a result of type R from the operation it is registered on.
 */
public interface ResultCallback<R extends Result> {
    void onResult(R r);
}
