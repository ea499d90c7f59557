package com.belretec.knowledgebase.ui.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import com.belretec.messenger.core.ArticleLink
import com.belretec.messenger.core.BaseFragment
import com.belretec.messenger.core.InlineSearchViewModel
import com.belretec.messenger.core.MessengerFragmentInlineSearchBinding
import com.belretec.messenger.core.R
import com.belretec.messenger.core.SearchState
import com.belretec.messenger.core.SuggestArticlesCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The help-centre articles suggested inline on the front page: those suggested for the messenger's
 * context, and while the customer types a question, the articles found for it. An article opens
 * in the article dialog.
 */
class InlineSearchFragment : BaseFragment<InlineSearchViewModel>(R.layout.messenger_fragment_inline_search) {
    private val viewModel: InlineSearchViewModel by viewModel()

    private var binding: MessengerFragmentInlineSearchBinding? = null

    /** The search of the typed text, while the customer types; the text goes to it as one flow. */
    private var search: Job? = null

    private val typed = MutableStateFlow("")

    fun getInlineSearchViewModel(): InlineSearchViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MessengerFragmentInlineSearchBinding.bind(view).also { binding = it }
        binding.editTextInlineSearch.doAfterTextChanged { text ->
            typed.value = text?.toString().orEmpty()
            if (text.isNullOrBlank()) {
                // Blank text shows the suggestions again, and drops a search still waiting.
                search?.cancel()
                search = null
                showSuggestions(viewModel.getState().value)
            } else if (search == null) {
                search = viewLifecycleOwner.lifecycleScope.launch { SuggestArticlesCoroutine(this@InlineSearchFragment, typed)() }
            }
        }
        observe(viewModel.getState()) { state ->
            if (binding.editTextInlineSearch.text.isNullOrBlank()) showSuggestions(state)
        }
    }

    override fun onDestroyView() {
        search = null
        binding = null
        super.onDestroyView()
    }

    /** Shows the articles of [state]: a progress bar while loading, nothing after an error. */
    fun showSuggestions(state: SearchState<ArticleLink>) {
        val binding = binding ?: return
        binding.progressBarInlineSearch.isVisible = state is SearchState.Idle
        binding.layoutInlineArticles.removeAllViews()
        val articles = (state as? SearchState.Success)?.data.orEmpty()
        binding.textViewInlineNoResults.isVisible = state is SearchState.Success && articles.isEmpty() &&
            !binding.editTextInlineSearch.text.isNullOrBlank()
        for (article in articles) {
            val row = LayoutInflater.from(requireContext())
                .inflate(R.layout.messenger_item_inline_article, binding.layoutInlineArticles, false) as TextView
            row.text = article.displayName
            row.setOnClickListener { viewModel.openArticle(article.id) }
            binding.layoutInlineArticles.addView(row)
        }
    }

    /**
     * Looks up and shows the articles suggested for the messenger's context, resuming
     * [continuation] when done (the call [com.belretec.messenger.core.HandleSuggestContinuation] makes).
     */
    fun handleSuggestFromContextArticles(state: Any?, continuation: Continuation<Any?>): Any? =
        suspend { showSuggestions(viewModel.suggestFromContextArticles()) }.startCoroutineUninterceptedOrReturn(continuation)
}
