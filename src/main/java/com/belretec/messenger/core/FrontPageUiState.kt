package com.belretec.messenger.core

/** What the front page shows: its content being loaded, the content, or why it failed. */
sealed class FrontPageUiState {
    object Loading : FrontPageUiState()

    data class Content(val data: OverviewState.Success) : FrontPageUiState()

    data class Error(val reason: ErrorReason) : FrontPageUiState()
}

/** The help-centre button's label, under the name the front page reads it by. */
val OverviewState.Success.findArticlesText: String
    get() = findArticlesButtonLabel
