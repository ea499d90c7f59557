package com.belretec.messenger.core;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Adds no members to KMappedMarker.
 */
public interface Marker extends KMappedMarker {
}
