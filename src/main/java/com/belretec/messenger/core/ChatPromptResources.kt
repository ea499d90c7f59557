package com.belretec.messenger.core

/** Drawable resources under the names the chat's prompt rows read them by. */
object DrawableIds {
    val errorIcon = R.drawable.messenger_ic_prompt_error
    val submittedButtonIcon = R.drawable.messenger_ic_prompt_sent
}

/** Dimension resources under the names the chat's prompt rows read them by. */
object DimenIds {
    val lockedButtonStrokeWidth = R.dimen.messenger_prompt_locked_stroke_width
}

/** Colour resources under the names the chat's prompt rows read them by. */
object ColorIds {
    val lockedButtonForeground = R.color.messenger_prompt_locked_foreground
    val lockedButtonBackground = R.color.messenger_prompt_locked_background
}
