/*
 * Wraps a downstream collector and forwards only non-null values, turning a nullable stream into a
 * non-null one.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.FlowCollector

class FilterNotNullCollector<T : Any>(private val collector: FlowCollector<T>) : FlowCollector<T?> {
    override suspend fun emit(value: T?) {
        if (value != null) {
            this.collector.emit(value)
        }
    }
}
