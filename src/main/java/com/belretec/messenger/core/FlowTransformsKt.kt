/*
 * Three flow operators, each a cold flow that on every collect wraps the downstream collector in a
 * matching collector and collects the receiver into it: null filtering, a side action before each
 * value, and indexing.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T : Any> Flow<T?>.filterNotNull(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@filterNotNull.collect(FilterNotNullCollector(collector))
    }
}

fun <T> Flow<T>.onEach(action: suspend (T) -> Unit): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@onEach.collect(OnEachCollector(collector, action))
    }
}

fun <T> Flow<T>.withIndex(): Flow<IndexedValue<T>> = object : Flow<IndexedValue<T>> {
    override suspend fun collect(collector: FlowCollector<IndexedValue<T>>) {
        this@withIndex.collect(WithIndexCollector(collector))
    }
}
