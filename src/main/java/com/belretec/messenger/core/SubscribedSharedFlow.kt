/*
 * Wraps a SharedFlow so that each collect passes the collector and action through
 * SubscribedSharedFlowCollector. The suppression lets this file reach that internal class, and all
 * other members delegate to upstream.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector as SubscribedSharedFlowCollector

internal class SubscribedSharedFlow<T>(
    private val upstream: SharedFlow<T>,
    private val action: suspend (FlowCollector<T>) -> Unit,
) : SharedFlow<T> by upstream {
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(SubscribedSharedFlowCollector(collector, action))
    }
}
