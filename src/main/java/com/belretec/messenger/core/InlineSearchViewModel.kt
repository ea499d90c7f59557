/*
 * View model for inline article search, gated by the suggestions setting. When that setting is on,
 * construction loads context articles into the state flow. Query searches return a separate flow
 * built from the shared repository search. A failure while loading context articles becomes an
 * Error state holding the exception text.
 */
package com.belretec.messenger.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch

class InlineSearchViewModel(private val repository: KnowledgeBaseDataSource, private val settings: SettingsRepository, private val navigationRouter: NavigationRouter) : BaseViewModel() {
    private val stateFlow: MutableStateFlow<SearchState<ArticleLink>> = MutableStateFlow(SearchState.Idle)

    init {
        if (this.settings.isSuggestionsEnabled()) {
            fetchOverview()
        }
    }

    /**
     * When suggestions are off, the caller gets a flow that completes without emitting; otherwise
     * the repository search goes through share with the view model scope and is wrapped with the
     * query.
     */
    suspend fun suggestArticles(query: String): Flow<SearchState<ArticleLink>> {
        return if (!this.settings.isSuggestionsEnabled()) {
            emptyFlow()
        } else {
            SuggestionFlow(share(repository.search(query), viewModelScope), query)
        }
    }

    suspend fun suggestFromContextArticles(): SearchState<ArticleLink> {
        return try {
            if (!this.settings.isSuggestionsEnabled()) {
                // The disabled case returns an empty success, so it is never reported as an error.
                return SearchState.Success(emptyList())
            }
            SearchState.Success(repository.getContextArticles())
        } catch (e: Exception) {
            Logger.logError("Failed to suggest from context articles", e, 2)
            SearchState.Error(e.toString())
        }
    }

    fun fetchOverview() {
        viewModelScope.launch {
            // Idle is emitted first so observers see a reset before the loaded result replaces it.
            stateFlow.emit(SearchState.Idle)
            stateFlow.emit(suggestFromContextArticles())
        }
    }

    fun openArticle(articleId: String) {
        this.navigationRouter.navigate(ChatDestination.ArticleDetails(articleId))
    }

    fun getLocale(): String {
        return this.settings.getLocale()
    }

    fun getState(): MutableStateFlow<SearchState<ArticleLink>> {
        return this.stateFlow
    }
}
