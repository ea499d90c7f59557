package com.belretec.messenger.core

internal class SubscribedSharedFlow<T>(
    private val upstream: SharedFlow<T>,
    private val action: suspend (FlowCollector<T>) -> Unit,
) : SharedFlow<T> by upstream {
    /**
     * Each collector is wrapped with action; other members delegate to upstream.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(SubscribedSharedFlowCollector(collector, action))
    }
}
