/*
 * Base class giving subclasses two mutable string-keyed maps of arbitrary values.
 */
package com.belretec.messenger.core

internal abstract class TaggedHolder {
    val attributes = mutableMapOf<String, Any>()
    val extras = mutableMapOf<String, Any>()
}
