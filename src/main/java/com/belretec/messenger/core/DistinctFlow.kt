package com.belretec.messenger.core

import com.belretec.messenger.core.iy2
import com.belretec.messenger.core.x51
import com.belretec.messenger.core.y51

private class DistinctFlow<T>(
    private val upstream: x51<T>,
    val keySelector: (value: T) -> Any?,
    val areEquivalent: (oldKey: Any?, newKey: Any?) -> Boolean
) : x51<T> {
    override suspend fun a(collector: y51<T>) {
        // Sentinel meaning no key has been seen yet
        var previousKey: Any? = iy2.a

        upstream.a { value ->
            val currentKey = keySelector(value)
            // The sentinel lets the first value through even when its key is null.
            if (previousKey === iy2.a || !areEquivalent(previousKey, currentKey)) {
                // The key changes only on emit, so each value is compared with the last emitted
                // key.
                previousKey = currentKey
                collector.emit(value)
            }
        }
    }
}
