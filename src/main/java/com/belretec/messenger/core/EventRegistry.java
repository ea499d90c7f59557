/*
 * Contract for adding and removing handlers for events of a given class; one subscribe overload
 * also takes an Executor along with the handler.
 */
package com.belretec.messenger.core;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

public interface EventRegistry {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);

    <T> void unsubscribe(Class<T> type, EventHandler<? super T> handler);
}
