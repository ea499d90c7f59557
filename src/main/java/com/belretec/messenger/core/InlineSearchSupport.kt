package com.belretec.messenger.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

/** The inline search's queries with the blank ones left out: [SearchResultFlow] under the name the inline search uses. */
typealias SearchInputFlow = SearchResultFlow

/**
 * [flow] run once in [scope] when first collected; every collector gets all its values, or its
 * failure.
 */
fun <T> share(flow: Flow<T>, scope: CoroutineScope): Flow<T> {
    val values = scope.async(start = CoroutineStart.LAZY) { runCatching { flow.toList() } }
    return flow { values.await().getOrThrow().forEach { emit(it) } }
}

/** The articles found for [query] as the states of the inline search: found, or an error. */
class SuggestionFlow(private val upstream: Flow<List<ArticleLink>>, private val query: String) : Flow<SearchState<ArticleLink>> {
    override suspend fun collect(collector: FlowCollector<SearchState<ArticleLink>>) {
        upstream.map<List<ArticleLink>, SearchState<ArticleLink>> { SearchState.Success(it) }
            .catch { e ->
                Logger.error("Failed to suggest articles for \"$query\"", e)
                emit(SearchState.Error(e.toString()))
            }
            .collect(collector)
    }
}
