/*
 * Passes on upstream values, skipping any value whose key is equivalent to the previous emitted
 * key. The suppression allows the use of kotlinx's internal NULL sentinel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DistinctFlow<T>(
    private val upstream: Flow<T>,
    val keySelector: (value: T) -> Any?,
    val areEquivalent: (oldKey: Any?, newKey: Any?) -> Boolean
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Sentinel meaning no key has been seen yet
        var previousKey: Any? = NULL

        upstream.collect { value ->
            val currentKey = keySelector(value)
            // With identity keys and equality, keys 1, 1, 2, 1 emit the first, third and fourth
            // values.
            if (previousKey === NULL || !areEquivalent(previousKey, currentKey)) {
                previousKey = currentKey
                collector.emit(value)
            }
        }
    }
}
