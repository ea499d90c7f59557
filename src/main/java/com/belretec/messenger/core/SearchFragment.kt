/*
 * Shows a paged article search: text typed into the toolbar field passes through a debounced flow
 * into the view model's search, and each resulting PagingData is filtered and submitted to the
 * adapter. The adapter's load states then decide which of the progress bar, initial hint,
 * no-result view, list and error view is visible. onViewCreated wires all of this, and each
 * collector runs in the view lifecycle scope only while the view is started. Scrolling translates
 * the toolbar above the status bar spacer, and connection state from the view model toggles the
 * error content.
 */
package com.belretec.messenger.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.recyclerview.widget.LinearLayoutManager
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchFragment : BaseFragment<SearchViewModel>(R.layout.dixa_fragment_search) {

    val viewModel: SearchViewModel by viewModel()
    val binding: DixaFragmentSearchBinding by viewBinding { fragment ->
        DixaFragmentSearchBinding.bind(fragment.requireView())
    }
    private val searchAdapter = SearchAdapter<ArticleLink>()
    /**
     * The RecyclerView gets this wrapper so a footer reflects append load state, while data
     * submission and load-state observation go through searchAdapter directly.
     */
    private val concatAdapter = searchAdapter.withLoadStateFooter(LoadStateFooter())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInsets()
        setupToolbarListeners()
        setupRecyclerView()
        setupToolbarLayoutListener()
        setupToolbar()
        setupLoadStateListener()
        setupSearchTextListener()
        observeConnectionState()
    }

    private fun setupInsets() {
        with(binding) {
            rootLayout.applyInsetter {
                type(navigationBars = true) {
                    padding()
                }
            }
            // Sizes the status bar spacer to the top status-bar inset, e.g. 24px, and returns the
            // insets unchanged.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
                viewStatusBar.layoutParams = viewStatusBar.layoutParams.apply {
                    height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                }
                insets
            }
        }
    }

    private fun setupToolbarListeners() {
        with(binding.includeToolbar) {
            imageViewArrowBack.clickable { viewModel.back() }
            searchInputLayout.setEndIconOnClickListener {
                editTextSearch.text?.clear()
                editTextSearch.showKeyboard()
            }
        }
        binding.includeErrorContent.buttonRefresh.clickable {
            // retry runs inside a coroutine started in the fragment's scope, so it waits until the
            // fragment is started.
            lifecycleScope.launchWhenStarted { viewModel.retry() }
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            recyclerViewSearchArticles.apply {
                adapter = concatAdapter
                layoutManager = LinearLayoutManager(requireContext())
                addOnScrollListener(ToolbarScrollListener { animateToolbar(it) })
            }
        }
    }

    private fun setupToolbarLayoutListener() {
        binding.run {
            includeToolbar.root.addOnLayoutChangeListener(ToolbarLayoutListener (recyclerViewSearchArticles, binding))
        }
    }

    private fun setupToolbar() {
        with(binding.includeToolbar) {
            // The spacer takes only the first colour of the scheme, while the top section receives
            // the whole scheme.
            binding.viewStatusBar.setBackgroundColor(viewModel.theme.colorScheme.first)
            layoutTopSection.applyTheme(viewModel.theme.colorScheme)
            searchInputLayout.setBackgroundColor(colorOf(Palette.primary))
            editTextSearch.requestFocus()
        }
    }

    private fun setupLoadStateListener() {
        // collectLatest cancels rendering of an older load state when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            searchAdapter.loadStateFlow
                .collectLatest { loadState ->
                    renderLoadState(loadState)
                }
        }
    }

    private fun setupSearchTextListener() {
        // Pipeline example: typing "c", "ca", "cat" within a second emits only "cat" after the
        // pause; a later "cat " trims to "cat" and distinctUntilChanged drops it; a new query
        // makes flatMapLatest cancel the previous search flow.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Bridges the TextWatcher into a flow; awaitClose keeps the watcher registered until
            // collection is cancelled and then removes it.
            callbackFlow<CharSequence?> {
                val editTextSearch = binding.includeToolbar.editTextSearch
                val textWatcher = object :
                    TextWatcher {

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // trySend does not suspend, so it can be called from the synchronous
                        // watcher callback.
                        trySend(s)
                    }

                    override fun afterTextChanged(s: Editable?) {}
                }
                editTextSearch.addTextChangedListener(textWatcher)
                awaitClose { editTextSearch.removeTextChangedListener(textWatcher) }
            }
                .map { it.toString() }
                .debounce(1000)
                .map { it.trim() }
                .distinctUntilChanged()
                .flatMapLatest { text ->
                    viewModel.searchIn(text)
                        .map { pagingData ->
                            pagingData to text
                        }
                }
                .collectLatest { (articles, text) ->
                    showNoResults(text)
                    // Submission suspends, so a newer search result pair arriving cancels it
                    // through collectLatest.
                    submitSearchData(articles)
                }
        }
    }

    private fun observeConnectionState() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.connectionState().collectLatest {
                showConnectionState(this@SearchFragment, it, binding.frameLayoutRoot)
                binding.includeErrorContent.showErrorContent(it)
            }
        }
    }

    /**
     * Branches are tested in order, so refresh Loading wins over everything; the else branch only
     * logs, for example when append is Loading and refresh is neither Loading nor Error.
     */
    private fun renderLoadState(loadState: CombinedLoadStates) {
        with(binding) {
            when {
                loadState.refresh is LoadState.Loading -> {
                    listOf(includeInitSearch.root, includeNoResult.root, recyclerViewSearchArticles).forEach {
                        it.setVisible(false)
                    }
                    progressBar.showProgress()
                    includeErrorContent.root.setVisibleAnimated(false)
                }
                (loadState.append as? LoadState.NotLoading)?.endOfPaginationReached == true -> {
                    // The emptiness check uses searchAdapter's count, not the concat adapter's
                    // count that includes the footer.
                    val isListEmpty = searchAdapter.itemCount < 1
                    progressBar.setVisible(false)
                    includeInitSearch.root.setVisible(false)
                    recyclerViewSearchArticles.setVisibleAnimated(!isListEmpty)
                    includeNoResult.root.setVisibleAnimated(isListEmpty)
                }
                loadState.append is LoadState.NotLoading || loadState.refresh is LoadState.Error -> {
                    includeInitSearch.root.setVisible(false)
                    progressBar.setVisible(false)
                    // With refresh Error the list is hidden and the error view shown; otherwise
                    // the reverse.
                    val errorRefreshState: Boolean = loadState.refresh is LoadState.Error
                    recyclerViewSearchArticles.setVisibleAnimated(!errorRefreshState)
                    includeErrorContent.root.setVisibleAnimated(errorRefreshState)
                }
                else -> {
                    Logger.log(
                        "loadStateFlow unhandled state, " +
                                "refresh: ${loadState.refresh}, " +
                                "append: ${loadState.append}"
                    )
                }
            }
        }
    }

    private suspend fun submitSearchData(
        pagingData: PagingData<ArticleLink>
    ) {
        // Starts true so the first predicate calls inspect position 0; it turns false after the
        // adapter reports a footer type there.
        var onLoadingFooter = true

        // Keeps header and regular items, drops the loading footer
        val footerFiltered = pagingData.filter {
            // The predicate ignores the ArticleLink it receives and decides from the view type the
            // adapter currently reports at position 0, or 1 once a footer was seen.
            when (searchAdapter.getItemViewType(if (onLoadingFooter) 0 else 1)) {
                SearchAdapter.ITEM_VIEW_TYPE_HEADER,
                SearchAdapter.ITEM_VIEW_TYPE_ITEM -> {
                    true
                }
                SearchAdapter.ITEM_VIEW_TYPE_FOOTER -> {
                    onLoadingFooter = false
                    false
                }
                else -> { false }
            }
        }

        // submitData suspends while this PagingData generation is active and replaces the
        // adapter's previous data.
        return searchAdapter.submitData(footerFiltered)
    }

    private fun showNoResults(text: String) {
        binding.includeNoResult.run {
            // The view is only hidden here and filled with the query text; renderLoadState shows
            // it once pagination ends with an empty list.
            root.setVisible(false)
            // The query is formatted into the string resource and rendered as HTML.
            textViewNoResults.setHtml(getString(R.string.dixa_knowledge_base_no_results, text), "text/html")
        }
    }

    private fun animateToolbar(show: Boolean) = with(binding) {
        // Example: toolbar height 56px and spacer 24px give -80f when hiding, moving the toolbar
        // fully above the screen top; showing returns it to 0f.
        val translationY = if (show) 0f else -(includeToolbar.root.height + viewStatusBar.height).toFloat()
        includeToolbar.root.apply {
            // Each call starts a new animation from the current translation, so rapid scroll
            // direction changes reverse smoothly rather than jump.
            animate().translationY(translationY).interpolator = AccelerateInterpolator()
        }
    }
}
