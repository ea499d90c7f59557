/*
 * ValueFormatter that can also turn a long timestamp into a string.
 */
package com.belretec.messenger.core;

public interface TimeFormatter extends ValueFormatter {
    String formatTimestamp(long timestamp);
}
