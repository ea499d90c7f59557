package com.belretec.messenger.core

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/** The help centre's article search: the pages of articles found for a text, as links. */
class SearchViewModel(
    private val repository: KnowledgeBaseDataSource,
    private val settings: SettingsRepository,
    private val router: Router,
    private val networkConnection: NetworkConnection,
) : BaseViewModel() {
    private val retries = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** The messenger's theme, which colours the search's toolbar. */
    val theme: Theme get() = settings.appConfig.value

    /** The articles found for [text], page by page; searched again on [retry]. */
    fun searchIn(text: String): Flow<PagingData<ArticleLink>> = retries.onStart { emit(Unit) }.flatMapLatest {
        flow { emitAll(repository.searchArticles(text)) }
    }.map { pagingData -> pagingData.map { ArticleLink(it.id, it.title, it.category.title) } }.cachedIn(viewModelScope)

    fun retry() {
        retries.tryEmit(Unit)
    }

    fun openArticle(article: ArticleLink) {
        router.navigate(ChatDestination.ArticleDetails(article.id))
    }

    fun back() {
        router.navigateBack()
    }

    /** Whether the device is online. */
    fun connectionState(): Flow<Boolean> = networkConnection.observeState()
}
