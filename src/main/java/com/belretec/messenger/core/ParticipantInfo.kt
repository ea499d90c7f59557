package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The agent as a conversation shows them: name and avatar.
 */
@Parcelize
data class ParticipantInfo(
    val name: String,
    val avatarUrl: String?
) : Parcelable
