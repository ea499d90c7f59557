/*
 * Single-method contract: implementers define what release does.
 */
package com.belretec.messenger.core;

public interface Releasable {
    void release();
}
