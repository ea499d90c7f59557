package com.belretec.messenger.core

/**
 * The drawables the chat rows colour their state with, and the agent photos' shapes.
 */
object Colors {
    @JvmField val delivered = R.drawable.messenger_status_delivered
    @JvmField val sent = R.drawable.messenger_status_sent
    @JvmField val pending = R.drawable.messenger_status_pending
    @JvmField val failed = R.drawable.messenger_status_failed

    /** The shape of an agent photo drawn over the organization's gradient. */
    @JvmField val agentPlaceholderGradient = R.drawable.messenger_agent_placeholder_gradient

    /** The shape of an agent photo elsewhere. */
    @JvmField val agentPlaceholderDefault = R.drawable.messenger_agent_placeholder

    /** The claim-identity sheet's highlight colour. */
    @JvmField val z = R.color.messenger_highlight

    /** The mark at the end of a valid form field. */
    @JvmField val O = R.drawable.messenger_ic_field_valid

    /** The background of a valid form field. */
    @JvmField val i = R.drawable.messenger_field_valid

    /** The background of an invalid form field. */
    @JvmField val d = R.drawable.messenger_field_invalid

    /** The attachment row's background while no download has failed or finished. */
    @JvmField val backgroundDefault = R.drawable.messenger_attachment_background

    /** The attachment row's background after a failed download. */
    @JvmField val backgroundFailed = R.drawable.messenger_attachment_failed

    /** The attachment row's background once the file is downloaded. */
    @JvmField val backgroundCompleted = R.drawable.messenger_attachment_completed

    /** The file-type icon of a PDF attachment. */
    @JvmField val iconPdf = R.drawable.messenger_ic_attachment_pdf

    /** The file-type icon of any other attachment. */
    @JvmField val iconFile = R.drawable.messenger_ic_attachment_file

    /** The state icon of a failed download. */
    @JvmField val iconFailed = R.drawable.messenger_ic_attachment_failed

    /** The state icon of a finished download. */
    @JvmField val iconCompleted = R.drawable.messenger_ic_attachment_completed

    /** Shown while a chat image loads. */
    @JvmField val imagePlaceholder = R.drawable.messenger_image_placeholder

    /** Shown when a chat image can't be loaded. */
    @JvmField val imageError = R.drawable.messenger_image_error

    /** The state icon of a form file that failed its upload or its checks. */
    @JvmField val ERROR = R.drawable.messenger_ic_attachment_failed

    /** The state icon of a form file that is uploaded. */
    @JvmField val SUCCESS = R.drawable.messenger_ic_attachment_completed
}
