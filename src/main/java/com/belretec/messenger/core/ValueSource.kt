package com.belretec.messenger.core

/**
 * What [ValueHolder] implements; it has no members of its own to implement.
 */
internal interface ValueSource<T>
