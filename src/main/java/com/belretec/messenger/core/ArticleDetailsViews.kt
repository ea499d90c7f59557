package com.belretec.messenger.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.belretec.knowledgebase.model.ArticleFeedbackPost

/** Sets a click listener, under the name the article dialog sets its listeners by. */
fun View.setOnSafeClickListener(listener: View.OnClickListener) = ViewClickHelper.setClickListener(this) { listener.onClick(it) }

fun View.isVisibleIf(visible: Boolean) {
    isVisible = visible
}

fun View.isEnabledIf(enabled: Boolean) {
    isEnabled = enabled
}

/** The fade the article's content comes in with. */
class ContentTransition : Fade()

object TransitionHelper {
    fun beginDelayedTransition(root: ViewGroup, transition: Transition) = TransitionManager.beginDelayedTransition(root, transition)
}

/** The article's links: another help-centre article opens in the dialog, any other link in the browser. */
class ArticleWebViewClient(private val fragment: ArticleDetailsFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        val articleId = HelpLinkifier.INSTANCE.extractArticleId(url)
        if (articleId != null) {
            fragment.viewModel.loadArticle(articleId)
        } else {
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this link; it stays unopened.
            }
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        fragment.updateContentVisibility(isLoading = false, isError = false)
    }
}

class PositiveFeedbackClickListener(private val fragment: ArticleDetailsFragment, private val article: ArticleDetails) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.sendFeedback(article, ArticleFeedbackPost.Reaction.POSITIVE)
}

class NegativeFeedbackClickListener(private val fragment: ArticleDetailsFragment, private val article: ArticleDetails) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.sendFeedback(article, ArticleFeedbackPost.Reaction.NEGATIVE)
}

/** After negative feedback: on to the conversation. */
class InitConversationClickListener(private val fragment: ArticleDetailsFragment, private val result: FeedbackResult.Negative) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.initConversation(result)
}

class ExpandCommentClickListener(private val binding: MessengerArticleCommentBinding) : View.OnClickListener {
    override fun onClick(v: View) = binding.setCommentInputExpanded(true)
}

class CancelCommentClickListener(private val binding: MessengerArticleCommentBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.editTextComment.text?.clear()
        binding.setCommentInputExpanded(false)
    }
}

class SaveCommentClickListener(
    private val binding: MessengerArticleCommentBinding,
    private val fragment: ArticleDetailsFragment,
    private val article: ArticleDetails,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.saveComment(article, binding.editTextComment.text.toString().trim())
    }
}

/** Opens the saved comment for editing. */
class EditCommentClickListener(private val binding: MessengerArticleCommentBinding, private val fragment: ArticleDetailsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.editTextComment.setText(binding.textViewSavedComment.text)
        binding.setCommentInputExpanded(true)
        fragment.view?.let { binding.editTextComment.requestFocus() }
    }
}

/** The save button is enabled while the comment holds text. */
fun MessengerArticleCommentBinding.setupCommentInput() {
    buttonSaveComment.isEnabled = !editTextComment.text.isNullOrBlank()
    editTextComment.doAfterTextChanged { buttonSaveComment.isEnabled = !it.isNullOrBlank() }
}

/** Shows or hides the comment's input (the comment, cancel and save). */
fun MessengerArticleCommentBinding.setCommentInputExpanded(expanded: Boolean) {
    layoutCommentInput.isVisible = expanded
    cardViewExpandableButtonContainer.isVisible = !expanded
}

/** Shows the saved comment ([collapsed] false) or hides it, then tells [onToggled]. */
fun MessengerArticleCommentBinding.toggleSavedComment(collapsed: Boolean, onToggled: (() -> Unit)?) {
    textViewSavedComment.isVisible = !collapsed
    viewSavedCommentDivider.isVisible = !collapsed
    imageViewExpandCommentArrow.rotation = if (collapsed) 0f else 180f
    onToggled?.invoke()
}

/** The error content: the message says whether the device is offline. */
fun MessengerArticleErrorBinding.bindState(connected: Boolean) {
    textViewError.setText(if (connected) R.string.messenger_article_error else R.string.messenger_article_offline)
}
