package com.belretec.messenger.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The help centre's overview, loaded by [OverviewFragment] into the messenger's Koin. */
val overviewModule = module {
    viewModel { OverviewViewModel(get(), get(), get(), get()) }
}

/** The background colour of the messenger's theme. */
fun Theme.background(): Int = colorScheme.first

/**
 * The help centre's overview: the articles suggested for the messenger's context, and the
 * categories with their first articles, each expandable, with more of a category's articles
 * loaded a page at a time.
 */
class OverviewViewModel(
    private val repository: KnowledgeBaseDataSource,
    private val settings: SettingsRepository,
    private val router: Router,
    private val networkConnection: NetworkConnection,
) : BaseViewModel() {
    private val state = MutableStateFlow<Pair<SearchState<ArticleLink>, SearchState<CategoryWithArticles2>>>(
        SearchState.Idle to SearchState.Idle
    )

    init {
        fetchOverview()
    }

    /** The suggested articles' and the categories' states. */
    fun overviewState(): Flow<Pair<SearchState<ArticleLink>, SearchState<CategoryWithArticles2>>> = state

    /** Whether the device is online. */
    fun uiState(): Flow<Boolean> = networkConnection.observeState()

    fun appearance(): Theme = settings.appConfig.value

    fun fetchOverview() {
        viewModelScope.launch {
            state.value = SearchState.Idle to SearchState.Idle
            val suggested = async { load { repository.suggestFromContextArticles() } }
            val categories = async { load { getCategoriesWithArticles() } }
            state.value = suggested.await() to categories.await()
        }
    }

    suspend fun getCategoriesWithArticles(): List<CategoryWithArticles2> = repository.getCategoriesWithArticles()

    /** Expands a collapsed category, or collapses an expanded one. */
    fun toggleSection(topic: CategoryWithArticles2) = update(topic.id) { it.copy(isExpanded = !it.isExpanded) }

    /** Loads the next page of the category's articles into it. */
    fun getCategoryArticles(topic: CategoryWithArticles2) {
        viewModelScope.launch {
            val page = topic.articles2.nextPage ?: 0
            try {
                val loaded = repository.getCategoryArticles(topic.id, page).articles.results
                update(topic.id) { category ->
                    category.copy(
                        articles = (category.articles + loaded.map { ArticleLink(it.id, it.title, it.summary) }).distinctBy { it.id },
                        articles2 = category.articles2.copy(nextPage = page + 1),
                    )
                }
            } catch (e: Exception) {
                Logger.error("Failed to load the articles of ${topic.id}", e)
            }
        }
    }

    fun navigateToArticleDetails(article: ArticleLink) {
        router.navigate(ChatDestination.ArticleDetails(article.id))
    }

    fun onSearchFocused() {
        router.navigate(ChatDestination.HelpCenterSearch)
    }

    fun navigateBack() {
        router.navigateBack()
    }

    private suspend fun <T> load(block: suspend () -> List<T>): SearchState<T> = try {
        SearchState.Success(block())
    } catch (e: Exception) {
        Logger.error("Failed to load the help centre's overview", e)
        SearchState.Error(e.toString())
    }

    /** Replaces the category [id], wherever it is in the tree, by what [change] makes of it. */
    private fun update(id: String, change: (CategoryWithArticles2) -> CategoryWithArticles2) {
        val (suggested, categories) = state.value
        if (categories !is SearchState.Success) return
        fun List<CategoryWithArticles2>.updated(): List<CategoryWithArticles2> = map {
            if (it.id == id) change(it) else it.copy(subCategories = it.subCategories?.updated())
        }
        state.value = suggested to SearchState.Success(categories.data.updated())
    }
}
