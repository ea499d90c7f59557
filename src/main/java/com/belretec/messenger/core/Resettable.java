/*
 * Single-method contract for objects that can reset their own state.
 */
package com.belretec.messenger.core;

public interface Resettable {
    void reset();
}
