/*
 * Lists three retention levels, RUNTIME, BINARY and SOURCE, with no other members.
 */
package com.belretec.messenger.core;

public enum AnnotationRetention {
    RUNTIME,
    BINARY,
    SOURCE
}
