package com.belretec.messenger.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A value that may change later: read it now through [value], or follow it through [changes].
 */
class Observable<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    val value: T
        get() = state.value

    val changes: StateFlow<T> = state.asStateFlow()

    internal fun update(value: T) {
        state.value = value
    }
}
