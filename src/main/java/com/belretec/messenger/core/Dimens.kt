package com.belretec.messenger.core

/** Dimension resources under the names the message sizing reads them by. */
object Dimens {
    val fileMessageWidth = R.dimen.messenger_file_message_width
    val imageMessageSize = R.dimen.messenger_image_message_size
    val lateralMargin = R.dimen.messenger_message_lateral_margin
    val lateralPadding = R.dimen.messenger_message_lateral_padding
}
