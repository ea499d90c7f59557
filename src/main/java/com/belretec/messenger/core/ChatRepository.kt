package com.belretec.messenger.core

import android.net.Uri
import com.belretec.messenger.core.ConversationEvent.ConversationEnded.EndKind
import kotlinx.coroutines.flow.Flow

/**
 * A customer's conversations: starting and ending one, its history and live events, the files
 * sent in it and the messages not sent yet.
 */
interface ChatRepository {
    fun close()

    /** Starts a conversation in [language] and gives its id. */
    suspend fun startConversation(language: String): String

    suspend fun endConversation(conversationId: String): EndKind

    /** The conversation's events as the server keeps them, or null when they can't be had. */
    suspend fun fetchConversationHistory(conversationId: String): List<ConversationEvent>?

    fun observeEventsForConversation(conversationId: String): Flow<ConversationEvent>

    suspend fun uploadFile(uri: Uri): List<FileDTO>

    fun getMessages(conversationId: String): List<UnsentMessage>

    fun getUnsentMessage(conversationId: String, messageId: String): UnsentMessage

    fun saveUnsentMessage(conversationId: String, message: UnsentMessage)

    fun cancelMessage(messageId: String)

    fun clearConversation(conversationId: String)
}

/** An uploaded file as the upload service describes it. */
typealias FileDTO = com.belretec.messenger.chat.domain.entity.AttachmentInfo

/** The dispatchers the chat's work runs on. */
typealias DispatchersProvider = Dispatchers
