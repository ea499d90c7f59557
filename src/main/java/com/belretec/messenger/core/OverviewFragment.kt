/*
 * Shows a help-center overview screen with a suggested-articles card, an expandable topic tree and
 * a toolbar holding a back arrow and a search field. Each section has its own shimmer placeholder
 * while it loads. onCreate loads overviewModule into the isolated Koin application, which happens
 * before onViewCreated reads viewModel. onViewCreated wires the views, listeners and both
 * adapters, then starts two collectors on the view lifecycle. One renders the pair of section
 * states and the other hands the general UI state to ViewStateRenderer; user actions go to the
 * view model, and new states come back through these collectors.
 */
package com.belretec.messenger.core

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.ui.viewbinding.viewBinding
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class OverviewFragment : BaseFragment<OverviewViewModel>(R.layout.dixa_fragment_overview) {
    val viewModel by viewModel<OverviewViewModel>()
    val binding by viewBinding(DixaFragmentOverviewBinding::bind)

    /**
     * Bound to the suggested-articles list in includeSuggestedArticles and filled by
     * renderSuggestedArticles.
     */
    private val currentTopicsAdapter = MultiTypeListAdapter<Any>()
    /**
     * Bound to the list in includeCurrentTopics and filled with the flattened topic tree by
     * renderCurrentTopics.
     */
    private val suggestedArticlesAdapter = MultiTypeListAdapter<Any>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Modules go into the isolated Koin application, not the global context
        KnowledgeBaseKoinContext.koinApp.koin.loadModules(listOf(overviewModule))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            WindowInsetsUtils.applyInsets(constraintLayoutRoot, InsetsConfigs.overview)

            setupListeners()

            ViewStateRenderer.applyBackground(viewBackground, viewModel.appearance().background())
            // Gives the suggested-articles shimmer the card drawable, and clipToOutline then clips
            // the shimmer to that drawable's outline.
            shimmerContainerSuggestedArticles.background = ResourcesCompat.getDrawable(
                shimmerContainerSuggestedArticles.resources,
                R.drawable.messenger_card_background,
                shimmerContainerSuggestedArticles.context.theme,
            )
            shimmerContainerSuggestedArticles.clipToOutline = true

            // Both sections use the same include layout, so each one sets its own title text and
            // has its title and top divider shown here.
            includeSuggestedArticles.textViewBulletinBoardTitle.text = getString(R.string.help_center_suggested_articles)
            SearchViewUtils.show(includeSuggestedArticles.textViewBulletinBoardTitle)
            SearchViewUtils.show(includeSuggestedArticles.dividerTop)

            includeCurrentTopics.textViewBulletinBoardTitle.text =
                getString(R.string.help_center_topics)
            SearchViewUtils.show(includeCurrentTopics.textViewBulletinBoardTitle)
            SearchViewUtils.show(includeCurrentTopics.dividerTop)

            includeSuggestedArticles.suggestedArticlesRv.apply {
                adapter = currentTopicsAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
            includeCurrentTopics.suggestedArticlesRv.apply {
                adapter = suggestedArticlesAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            }
        }

        // Collection pauses while the fragment's view is below STARTED. collectLatest drops a render that
        // is still suspended when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The pair holds the suggested-articles state first and the topics state second.
            viewModel.overviewState().collectLatest { result ->
                binding.renderSuggestedArticles(result.first)
                binding.renderCurrentTopics(result.second)

                with(binding) {
                    // The shared error content shows only when both sections failed. If just one
                    // fails, that section only loses its shimmer and keeps whatever it showed
                    // before.
                    val isLoadingError =
                        result.first is SearchState.Error && result.second is SearchState.Error
                    SearchViewUtils.setVisible(
                        includeErrorContent.root,
                        isLoadingError
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.uiState().collectLatest { state ->
                ViewStateRenderer.renderState(
                    this@OverviewFragment,
                    state,
                    binding.frameLayoutRoot,
                )
                ViewStateRenderer.renderErrorContent(
                    binding.includeErrorContent,
                    state
                )
            }
        }
    }

    private fun DixaFragmentOverviewBinding.renderSuggestedArticles(
        state: SearchState<ArticleLink>
    ) {
        when (state) {
            SearchState.Idle -> {
                // Idle hides the card and shows the shimmer in its place until a result arrives.
                SearchViewUtils.hide(includeSuggestedArticles.root, false)
                SearchViewUtils.show(shimmerContainerSuggestedArticles)
            }
            is SearchState.Success -> {
                SearchViewUtils.hide(shimmerContainerSuggestedArticles, false)

                // An empty success leaves the card as it was, so after Idle it stays hidden, and
                // the adapter keeps its previous list.
                if (state.data.isNotEmpty()) {
                    SearchViewUtils.show(includeSuggestedArticles.root)
                    currentTopicsAdapter.submitList(state.data.map { cardContent ->
                        ArticleItem(
                            cardContent,
                            onItemSelected = viewModel::navigateToArticleDetails,
                        )
                    })
                }
            }
            is SearchState.Error -> {
                // Hides only the shimmer, so the card and its list keep their earlier state.
                SearchViewUtils.hide(shimmerContainerSuggestedArticles, false)
            }
        }
    }

    private fun DixaFragmentOverviewBinding.renderCurrentTopics(
        state: SearchState<CategoryWithArticles2>
    ) {
        when (state) {
            SearchState.Idle -> {
                SearchViewUtils.hide(includeCurrentTopics.root, false)
                SearchViewUtils.show(shimmerContainerCurrentTopics)
            }
            is SearchState.Success -> {
                SearchViewUtils.hide(shimmerContainerCurrentTopics, false)
                SearchViewUtils.show(includeCurrentTopics.root)

                // Top-level topics start at level 1, so their headers get level 0 and their
                // articles level 1.
                suggestedArticlesAdapter.submitList(
                    buildTopicItems(state.data, 1)
                )
            }
            is SearchState.Error -> {
                // As with suggested articles, an error only removes the shimmer and leaves the
                // topics list untouched.
                SearchViewUtils.hide(shimmerContainerCurrentTopics, false)
            }
        }
    }

    private fun DixaFragmentOverviewBinding.setupListeners() {
        includeToolbar.imageViewArrowBack.setOnClickListenerWithDebounce {
            viewModel.navigateBack()
        }
        includeToolbar.overviewSearchView.setOnFocusChangeListener { view, hasFocus ->
            handleFocusChange(view, hasFocus)
        }
        includeErrorContent.buttonRefresh.setOnClickListenerWithDebounce {
            viewModel.fetchOverview()
        }
    }

    /**
     * Only gaining focus reaches the view model, and losing focus is ignored.
     */
    private fun handleFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            viewModel.onSearchFocused()
        }
    }

    // Flattens the topic tree: each topic header, then (when expanded) its subtopics,
    // its articles and a "show more" item if not all articles are loaded yet
    private fun buildTopicItems(
        topics: List<CategoryWithArticles2>,
        topicLevel: Int,
    ): List<BaseAdapterItem<out Any, *>> {
        val result = mutableListOf<BaseAdapterItem<out Any, *>>()
        // Example: one expanded topic with one expanded subtopic gives header(0), subheader(1),
        // the subtopic's articles(2), then the topic's own articles(1).
        for (topic in topics) {
            val topicLabel = SectionItem(
                topic,
                toggleTopicClick = viewModel::toggleSection,
                level = topicLevel - 1,
            )
            result += topicLabel
            // A collapsed topic adds only its header, and its whole subtree is skipped even if
            // subtopics are expanded.
            if (topic.isExpanded) {
                val currentTopicArticles =
                    if (topic.category.articleCount > topic.articles.size) {
                        ShowMoreArticlesItem(
                            topic,
                            viewModel::getCategoryArticles,
                            topicLevel,
                        )
                    } else null
                // A null subcategory list is treated like an empty one, so the recursion stops
                // there.
                val subtopics = topic.subcategories ?: emptyList()
                // Each nesting step raises the level by one, which shifts the indentation of both
                // headers and articles.
                val subtopicLabels = buildTopicItems(subtopics, topicLevel + 1)
                val articles = topic.articles.map { cardContent ->
                    ArticleItem(
                        cardContent = cardContent,
                        onItemSelected = viewModel::navigateToArticleDetails,
                        level = topicLevel,
                    )
                }
                // Subtopics come before the topic's own articles, and the show-more item comes
                // last.
                result += subtopicLabels + articles + listOfNotNull(currentTopicArticles)
            }
        }
        return result
    }
}
