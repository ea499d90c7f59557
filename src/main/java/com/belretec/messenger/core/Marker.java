package com.belretec.messenger.core;

/**
 * Adds no members to BaseMarker.
 */
public interface Marker extends BaseMarker {
}
