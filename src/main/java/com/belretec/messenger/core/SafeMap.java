package com.belretec.messenger.core;

import java.util.Map;

/**
 * Map with an extra lookup(K) call, marked with MappedMarker.
 */
interface SafeMap<K, V> extends Map<K, V>, MappedMarker {
    V lookup(K key);
}
