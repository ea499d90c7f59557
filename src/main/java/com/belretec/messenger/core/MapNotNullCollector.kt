/*
 * Passes upstream only values that are UpdateResult.Success and silently drops every other value,
 * null included.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector<T>(private val upstream: FlowCollector<UpdateResult.Success<*>>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        (value as? UpdateResult.Success<*>)?.let {
            upstream.emit(it)
        }
    }

}
