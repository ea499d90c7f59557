/*
 * Collects the fragment's combined details state and passes its three parts to the fragment's
 * article, feedback and comment handlers, in that order.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.collectLatest

internal class ArticleDetailsInitCoroutine(private val fragment: ArticleDetailsFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.detailsState().collectLatest { states ->
            val (article, feedback, feedbackSnapshot) = states
            fragment.handleArticleState(article)
            fragment.handleFeedbackState(feedback)
            fragment.handleCommentState(feedbackSnapshot)
        }
    }
}
