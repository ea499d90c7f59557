/*
 * Sealed, Parcelable set of destinations the messenger can show, from the bare states Empty,
 * Loading, Error and Dismissed to screens that carry their own data. Because it is Parcelable, any
 * destination can be stored in a Bundle.
 */
package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChatDestination : Parcelable {

    @Parcelize
    object Empty : ChatDestination()

    @Parcelize
    object Loading : ChatDestination()

    @Parcelize
    object Error: ChatDestination()

    @Parcelize
    data class ArticleDetails(val articleId: String) : ChatDestination()

    /**
     * Holds another destination as redirectTarget, so destinations can nest; this works because
     * every ChatDestination is Parcelable.
     */
    @Parcelize
    data class ClaimIdentity(val redirectTarget: ChatDestination) : ChatDestination()

    @Parcelize
    data class PreviousConversations(val previousConversations: List<Conversation>) : ChatDestination()

    @Parcelize
    data class BulletinBoard(val title: String, val content: String) : ChatDestination()

    @Parcelize
    data class Chat(val conversationParcelable: ConversationParcelable?) : ChatDestination()

    @Parcelize
    object Dismissed : ChatDestination()

    /** The help centre, opened from the front page. */
    @Parcelize
    object HelpCenter : ChatDestination()

    /** The help centre's article search, opened from its overview. */
    @Parcelize
    object HelpCenterSearch : ChatDestination()
}
