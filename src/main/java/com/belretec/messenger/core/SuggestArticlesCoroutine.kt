/*
 * Turns typed queries into article suggestions from the inline search view model and shows the
 * first result each query yields.
 */
package com.belretec.messenger.core

import com.belretec.knowledgebase.ui.overview.InlineSearchFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest

class SuggestArticlesCoroutine(private val viewModel: InlineSearchFragment, private val query: Flow<String>) {
   suspend operator fun invoke() {
       val sv = viewModel.getInlineSearchViewModel();
       // A query passes only after one second without new input, repeated queries are dropped, and
       // mapLatest abandons an unfinished suggestArticles call when a newer query arrives; a query
       // whose results emit nothing shows nothing.
       SearchInputFlow(flow {
           emitAll(query)
       }).debounce(1000).distinctUntilChanged().mapLatest { q -> sv.suggestArticles(q) }.collect { holder ->
           holder.firstOrNull()?.let { viewModel.showSuggestions(it) }
       }
   }
}
