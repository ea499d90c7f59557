package com.belretec.messenger.core

/** String resources under the names the attachment and form rows read them by. */
object StringRes {
    val statusInProgress = R.string.messenger_attachment_downloading
    val statusFailed = R.string.messenger_attachment_failed
    val statusCompleted = R.string.messenger_attachment_downloaded
    val actionDescriptionInProgress = R.string.messenger_attachment_action_downloading
    val actionDescriptionFailed = R.string.messenger_attachment_action_retry
    val actionDescriptionDefault = R.string.messenger_attachment_action_download

    /** The form's submit button when the form names none. */
    @JvmField val submitLabel = R.string.messenger_form_submit
}
