/*
 * Shows one article in a dialog: its title, its HTML body in a WebView, two feedback buttons and a
 * comment section. onViewCreated reads the article id from the arguments. Without an id it asks
 * the view model to navigate back. With one it collects the article, comment and feedback state
 * flows while the fragment is started, then asks the view model to load the article. Each
 * handle*State method turns a State (Idle, InProgress, Success, Error) into visibility changes and
 * click listeners on the shared binding. The private classes at the end scroll the content to its
 * bottom after the next layout pass.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.belretec.messenger.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.resolveViewModel

class ArticleDetailsFragment : BaseDialogFragment(), ToolbarHost {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! below assumes the view
     * exists, so a state handler that runs outside that window throws.
     */
    private var binding: ArticleDetailsBinding? = null

    /**
     * Created on first access from the Koin scope returned by dependencyScope(), keyed to this
     * fragment's viewModelStore; the lazy uses no locking.
     */
    val viewModel: ArticleDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ArticleDetailsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = dependencyScope(),
            parameters = null
        )
    }

    /**
     * Null when there are no arguments or the key is absent. It is read once and cached, so later
     * changes to the arguments are not seen.
     */
    private val articleId: String? by lazy {
        arguments?.getString(ARTICLE_ID_KEY)
    }

    companion object {
        private const val ARTICLE_ID_KEY = "article_id"
    }

    override fun getLayoutBinding(): ToolbarLayoutBinding {
        return ToolbarLayoutBindingProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is set here and
        // not in a later callback.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ArticleDetailsDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ArticleDetailsBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no id, none of the three flows is collected and nothing is loaded, but insets,
        // listeners and the error-state observer below are still set up.
        val id = articleId
        if (id == null) {
            Logger.debug("No articleId")
            viewModel.navigateBack()
        } else {
            // Each collector is suspended while the fragment is below STARTED. collectLatest
            // cancels the handling of a value when a newer one arrives.
            lifecycleScope.launchWhenStarted {
                launch { viewModel.articleState.collectLatest { handleArticleState(it) } }
                launch { viewModel.commentState.collectLatest { handleCommentState(it) } }
                launch { viewModel.feedbackState.collectLatest { handleFeedbackState(it) } }
            }
            viewModel.loadArticle(id)
        }

        setupInsets()
        setupListeners()

        // The error section follows the view model's general state, independently of whether an id
        // was found.
        lifecycleScope.launchWhenStarted {
            viewModel.observeState().collectLatest { state ->
                binding!!.includeErrorContent.bindState(state)
            }
        }
    }

    private fun setupListeners() {
        val binding = this.binding!!
        // Retry reloads only when an id exists; with a null id the button does nothing.
        binding.includeErrorContent.buttonRefresh.setOnSafeClickListener { articleId?.let { viewModel.loadArticle(it) } }
        binding.imgClose.setOnSafeClickListener { viewModel.navigateBack() }
    }

    private fun setupInsets() {
        binding!!.constraintLayoutRoot.applyInsetter {
            type(true, true) {
                padding()
            }
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.scrollViewContent) { _, insets ->
            // Keeps the end of the content in view while the keyboard is shown
            if (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0) {
                binding!!.scrollViewContent.scrollToBottom()
            }
            // Returning the insets unconsumed lets them still reach the scroll view's children.
            insets
        }
    }

    /**
     * Idle and a Success with a null article leave every view as it is. Only InProgress and Error
     * change visibility here.
     */
    internal fun handleArticleState(state: State<ArticleDetails?>) {
        when (state) {
            State.Idle -> Unit
            State.InProgress -> updateContentVisibility(isLoading = true, isError = false)
            is State.Success -> {
                val article = state.result
                if (article != null) {
                    // Article body wrapped with the bundled stylesheets
                    val html = listOf("style.css", "kb-article-styles.css").joinToString("") {
                        "<link rel=\"stylesheet\" type=\"text/css\" href=\"$it\">"
                    } + "<div class=\"container\">" + article.content + "</div>"

                    val binding = this.binding!!
                    binding.textViewTitle.text = article.title
                    binding.webViewContent.settings.javaScriptEnabled = true
                    binding.webViewContent.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
                    binding.webViewContent.webViewClient = ArticleWebViewClient(this)

                    val feedback = binding.includeFeedbackContent
                    // The listeners capture this article, so each Success rebinds them to the
                    // newest one.
                    feedback.buttonPositive.setOnSafeClickListener(PositiveFeedbackClickListener(this, article))
                    feedback.buttonNegative.setOnSafeClickListener(NegativeFeedbackClickListener(this, article))

                    setCommentHandlers(article)
                }
            }
            is State.Error -> updateContentVisibility(isLoading = false, isError = true)
        }
    }

    private fun setCommentHandlers(article: ArticleDetails) {
        binding!!.includeCommentContent.commentContent.apply {
            setupCommentInput()
            cardViewExpandableButtonContainer.setOnSafeClickListener(ExpandCommentClickListener(this))
            buttonCancelComment.setOnSafeClickListener(CancelCommentClickListener(this))
            // The save listener gets the fragment and the article, so saving can report back
            // through this fragment.
            buttonSaveComment.setOnSafeClickListener(SaveCommentClickListener(this, this@ArticleDetailsFragment, article))
        }
    }

    /**
     * On Error the comment section is reopened with its input expanded, so the text can be sent
     * again.
     */
    internal fun handleCommentState(state: State<String?>) {
        when (state) {
            State.Idle -> clearComment()
            State.InProgress -> setCommentLoading()
            is State.Success -> setCommentSuccess(state.result)
            is State.Error -> showCommentContent(true)
        }
    }

    /** No comment: the section that an earlier article showed closes, without its comment. */
    private fun clearComment() {
        // Acts only when the section is visible, so an Idle state on a first load leaves the
        // hidden section untouched.
        val section = binding!!.includeCommentContent
        if (section.root.isVisible) {
            section.root.hide(false)
            section.textViewCommentTitle.setText(R.string.comment_title)
            section.commentContent.editTextComment.text?.clear()
        }
    }

    /** No feedback given: the question with its two buttons. */
    private fun clearFeedback() {
        binding!!.includeFeedbackContent.apply {
            textViewFeedbackTitle.setText(R.string.feedback_title)
            buttonPositive.show()
            buttonNegative.show()
            buttonInitConversation.hide(false)
        }
        // The argument is isLoading, so false here enables both buttons.
        setFeedbackButtonsEnabled(false)
    }

    private fun setCommentLoading() {
        binding!!.includeCommentContent.commentContent.apply {
            setCommentInputExpanded(false)
            cardViewExpandableButtonContainer.show()
            textViewManageComment.hide(false)
            progressBar.show()
            imageViewExpandCommentArrow.hide(false)
        }
    }

    /**
     * Collapses the input, hides the keyboard and shows the saved text. The expand button's
     * listener is then replaced by EditCommentClickListener, so a second tap edits instead of
     * expanding.
     */
    private fun setCommentSuccess(comment: String?) {
        binding!!.includeCommentContent.textViewCommentTitle.setText(R.string.comment_saved_title)
        binding!!.includeCommentContent.commentContent.apply {
            setCommentInputExpanded(false)
            cardViewExpandableButtonContainer.show()
            imageViewExpandCommentArrow.show()
            textViewManageComment.show()
            progressBar.hide(false)
            this@ArticleDetailsFragment.view?.hideKeyboard()
            textViewSavedComment.text = comment
            // toggleSavedComment is called only while the saved-comment view is hidden.
            if (!textViewSavedComment.isVisible) {
                toggleSavedComment(false, null)
            }
            cardViewExpandableButtonContainer.setOnSafeClickListener(EditCommentClickListener(this, this@ArticleDetailsFragment))
        }
    }

    internal fun handleFeedbackState(state: State<FeedbackResult?>) {
        when (state) {
            State.Idle -> clearFeedback()
            // Passing true disables both buttons while the request runs; Error passes false and
            // enables them again.
            State.InProgress -> setFeedbackButtonsEnabled(true)
            is State.Success -> {
                val result = state.result
                val feedback = binding!!.includeFeedbackContent
                feedback.buttonPositive.hide(false)
                feedback.buttonNegative.hide(false)
                // Positive swaps the feedback section for a collapsed comment section. Negative
                // shows the conversation button, labelled start when conversationId is null and
                // continue otherwise. Any other result, null included, leaves both buttons hidden
                // and nothing else shown.
                if (result == FeedbackResult.Positive) {
                    showCommentContent(false)
                } else if (result is FeedbackResult.Negative) {
                    feedback.textViewFeedbackTitle.setText(R.string.feedback_negative_title)
                    feedback.buttonInitConversation.setText(
                        if (result.conversationId == null) R.string.feedback_start_conversation else R.string.feedback_continue_conversation
                    )
                    feedback.buttonInitConversation.show()
                    feedback.buttonInitConversation.setOnSafeClickListener(InitConversationClickListener(this, result))
                }
            }
            is State.Error -> setFeedbackButtonsEnabled(false)
        }
    }

    /**
     * Visibility changes are animated over 600 ms, with the transition targeting the scroll view.
     * (true, false) shows only the shimmer and hides the feedback. (false, true) shows the title,
     * close button, content and error section but no feedback. (false, false) shows the content
     * with the feedback.
     */
    internal fun updateContentVisibility(isLoading: Boolean, isError: Boolean) {
        val transition = ContentTransition().apply {
            addTarget(binding!!.scrollViewContent)
            setDuration(600L)
        }
        TransitionHelper.beginDelayedTransition(binding!!.constraintLayoutRoot, transition)

        binding!!.textViewTitle.isVisibleIf(!isLoading)
        binding!!.imgClose.isVisibleIf(!isLoading)
        binding!!.shimmerContainerDetails.isVisibleIf(isLoading)
        binding!!.scrollViewContent.isVisibleIf(!isLoading)

        binding!!.includeErrorContent.root.isVisibleIf(isError)
        binding!!.includeFeedbackContent.root.isVisibleIf(!isError && !isLoading)
    }

    /**
     * Hides the feedback section and resets the comment section to its "add" state, with the saved
     * comment and its divider hidden. isVisible decides only whether the input starts expanded.
     */
    private fun showCommentContent(isVisible: Boolean) {
        val binding = this.binding!!
        binding.includeFeedbackContent.root.hide(false)
        binding.includeCommentContent.root.show()
        binding.includeCommentContent.commentContent.apply {
            setCommentInputExpanded(isVisible)
            cardViewExpandableButtonContainer.show()
            textViewManageComment.show()
            imageViewExpandCommentArrow.hide(false)
            progressBar.hide(false)
            viewSavedCommentDivider.hide(false)
            textViewSavedComment.hide(false)
            textViewManageComment.setText(R.string.comment_add)
            editTextComment.setHint(R.string.comment_hint)
        }
    }

    /**
     * The naming is inverted: true disables both buttons and false enables them.
     */
    private fun setFeedbackButtonsEnabled(isLoading: Boolean) {
        binding!!.includeFeedbackContent.buttonPositive.isEnabledIf(!isLoading)
        binding!!.includeFeedbackContent.buttonNegative.isEnabledIf(!isLoading)
    }

}

/**
 * A one-shot listener that removes itself on the first layout change. It posts the scroll so that
 * it runs after the layout pass has finished and the sizes are final.
 */
private class ScrollToBottomOnLayout(private val view: NestedScrollView) : View.OnLayoutChangeListener {

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        view.removeOnLayoutChangeListener(this)

                view.post(ScrollToBottomRunnable(view))
    }

}

private class ScrollToBottomRunnable(private val view: NestedScrollView) : Runnable {

    override fun run() {
        val content = view.getChildAt(0)
        // Scrolls so the child's bottom edge plus the bottom padding meets the viewport's bottom.
        // For example, child bottom 1500, padding 40 and height 800 give scrollY 740.
        view.scrollTo(0, content.bottom + view.paddingBottom - view.height)
    }

}

/**
 * Each call adds a fresh listener, so several calls before the next layout each trigger one
 * scroll.
 */
private fun NestedScrollView.scrollToBottom(): NestedScrollView {
    addOnLayoutChangeListener(ScrollToBottomOnLayout(this))
    return this
}
