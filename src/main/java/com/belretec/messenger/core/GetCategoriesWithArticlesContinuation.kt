/*
 * Turns the view model's category fetch into an invocable suspend object.
 */
package com.belretec.messenger.core

class GetCategoriesWithArticlesContinuation(private val viewModel: OverviewViewModel) {
    suspend operator fun invoke() = viewModel.getCategoriesWithArticles()
}
