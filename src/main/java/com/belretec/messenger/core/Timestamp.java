/*
 * A mutable holder for one long, read and written directly through its value field.
 */
package com.belretec.messenger.core;

public final class Timestamp {
    public long value;
}
