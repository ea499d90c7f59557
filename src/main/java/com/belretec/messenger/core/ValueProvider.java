/*
 * Supplies a value of type T each time get is called.
 */
package com.belretec.messenger.core;

public interface ValueProvider<T> {
  T get();
}
