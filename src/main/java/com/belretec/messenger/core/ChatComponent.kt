package com.belretec.messenger.core

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * The conversations the chat screen shows: each one's live state, rebuilt from its history and
 * unsent messages when it is opened, then kept up to date from its socket events and the
 * customer's own actions.
 */
class ChatComponent(
    private val chatRepository: ChatRepository,
    private val stateReducer: StateReducer,
    private val scope: CoroutineScope,
) {
    private val holders = ConcurrentHashMap<String, ConversationStateHolder>()

    @Volatile
    private var openHolder: ConversationStateHolder? = null

    private fun holder(conversationId: String) =
        holders.getOrPut(conversationId) { ConversationStateHolder(conversationId, scope) }

    /**
     * The states of the conversation, from its history on. Without a history (no session, or no
     * answer) the state starts from the socket's events alone.
     */
    fun fetchConversationState(conversationId: String, organizationId: String): Flow<ConversationState> {
        val holder = holder(conversationId)
        openHolder = holder
        return channelFlow {
            launch {
                chatRepository.observeEventsForConversation(conversationId).collect { holder.handleConversationEvent(it) }
            }
            chatRepository.fetchConversationHistory(conversationId)?.let { history ->
                val unsent = chatRepository.getMessages(conversationId)
                holder.replaceState(stateReducer.reduce(holder.currentState(), history, unsent))
            }
            holder.observeState().collect { send(it) }
        }
    }

    /**
     * Applies what the customer did to the open conversation. A click on a message shows or hides
     * its details.
     */
    /** The same as [dispatch], under the name the rating's submission calls it by. */
    fun submit(update: ChatUpdate) = dispatch(update)

    /** Uploads a file the customer picked (for a form's file field) to the file service. */
    suspend fun uploadFile(uri: android.net.Uri): List<FileDTO> = chatRepository.uploadFile(uri)

    /** Applies an attachment's download progress to the open conversation. */
    fun updateDownload(update: DownloadUpdate) {
        openHolder?.updateDownload(update)
    }

    fun dispatch(update: ChatUpdate) {
        val holder = openHolder ?: return
        when (update) {
            is ChatUpdate.MessageClicked -> holder.handleEvent(ChatUpdate.HighlightMessage(update.messageId))
            else -> holder.handleEvent(update)
        }
    }
}
