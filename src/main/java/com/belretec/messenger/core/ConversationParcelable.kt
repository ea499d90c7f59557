package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The conversation a chat destination opens. */
@Parcelize
data class ConversationParcelable(val conversationId: String) : Parcelable
