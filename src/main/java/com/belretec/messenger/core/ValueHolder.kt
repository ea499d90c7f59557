/*
 * Declares an internal class with no body that implements ValueSource for T.
 */
package com.belretec.messenger.core

internal class ValueHolder<T> : ValueSource<T>
