package com.belretec.messenger.core;

import kotlin.properties.ReadOnlyProperty;

/** Kotlin's read-only property delegate, under the name the view-binding delegate implements. */
public interface ReadOnlyDelegate<T, V> extends ReadOnlyProperty<T, V> {
}
