package com.belretec.messenger.core;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Map;

/**
 * Map with an extra lookup(K) call, marked with KMappedMarker.
 */
interface SafeMap<K, V> extends Map<K, V>, KMappedMarker {
    V lookup(K key);
}
