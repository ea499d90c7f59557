/*
 * Single-method contract for objects that report whether they are ready.
 */
package com.belretec.messenger.core;

public interface Readiness {
    boolean isReady();
}
