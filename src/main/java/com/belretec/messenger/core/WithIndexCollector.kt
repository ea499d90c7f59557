/*
 * Pairs each value with a zero-based counter, kept per collector instance, before passing it
 * downstream.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.FlowCollector

class WithIndexCollector<T>(private val collector: FlowCollector<IndexedValue<T>>) : FlowCollector<T> {
    private var index = 0

    override suspend fun emit(value: T) {
        val i = index
        index = i + 1
        // After Int.MAX_VALUE emits the increment wraps to a negative value, which this check
        // turns into an exception.
        if (i >= 0) {
            this.collector.emit(IndexedValue(i, value))
            return
        }
        throw ArithmeticException("Index overflow has happened")
    }
}
