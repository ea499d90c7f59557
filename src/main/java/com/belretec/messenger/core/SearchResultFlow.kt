/*
 * Cold flow that on each collect feeds the upstream strings through a collector that drops blank
 * ones.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchResultFlow(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        this.upstream.collect(SearchFilterCollector(collector))
    }
}
