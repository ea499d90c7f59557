/*
 * Runs the action on each value and waits for it to finish before passing the value downstream.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.FlowCollector

class OnEachCollector<T>(private val collector: FlowCollector<T>, private val action: suspend (T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        this.action.invoke(value)
        this.collector.emit(value)
    }
}
