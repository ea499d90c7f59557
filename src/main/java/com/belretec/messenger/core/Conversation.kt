package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A conversation as the front page lists it: unseen count, organisation, last message and its
 * agent.
 */
@Parcelize
data class Conversation(
    val id: String,
    val unseenMessagesCount: Int,
    val organizationName: String,
    val lastMessage: ConversationEvent.MessageEvent?,
    val agent: ParticipantInfo?,
    val timestamp: String?
) : Parcelable
