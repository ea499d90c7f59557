/*
 * Passes strings downstream only when they hold non-whitespace characters; empty or blank strings
 * are dropped.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.FlowCollector

class SearchFilterCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (!value.isBlank()) {
            this.collector.emit(value)
        }
    }
}
