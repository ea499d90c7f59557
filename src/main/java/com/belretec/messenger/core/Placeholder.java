/*
 * A marker interface that declares no methods for implementers to provide.
 */
package com.belretec.messenger.core;

public interface Placeholder {
}
