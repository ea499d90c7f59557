package com.belretec.messenger.core

import com.belretec.messenger.core.ConversationEvent.MessageEvent
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * The conversations the chat screen shows: each one's live state, rebuilt from its history and
 * unsent messages when it is opened, then kept up to date from its socket events and the
 * customer's own actions. The customer's answers go out over the chat [connection].
 */
class ChatComponent(
    private val chatRepository: ChatRepository,
    private val stateReducer: StateReducer,
    private val scope: CoroutineScope,
    private val connection: ChatConnection,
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

    /** The same as [dispatch], under the name the rating's submission calls it by. */
    fun submit(update: ChatUpdate) = dispatch(update)

    /** Uploads a file the customer picked (for a form's file field) to the file service. */
    suspend fun uploadFile(uri: android.net.Uri): List<FileDTO> = chatRepository.uploadFile(uri)

    /** Applies an attachment's download progress to the open conversation. */
    fun updateDownload(update: DownloadUpdate) {
        openHolder?.updateDownload(update)
    }

    /**
     * Applies what the customer did to the open conversation. A click on a message shows or hides
     * its details; an answer to a prompt also goes to the backend as the response event it stands
     * for, under the id the submission carries, so that the server's SENT for it locks the row.
     */
    fun dispatch(update: ChatUpdate) {
        val holder = openHolder ?: return
        when (update) {
            is ChatUpdate.MessageClicked -> holder.handleEvent(ChatUpdate.HighlightMessage(update.messageId))
            else -> holder.handleEvent(update)
        }
        responseOf(update, holder.currentState())?.let { connection.dispatch(it) }
    }

    /** The response event an answer travels as, or null for what is not an answer. */
    private fun responseOf(update: ChatUpdate, state: ConversationState): MessageEvent? {
        val conversationId = state.id
        val customer = MessageEvent.Sender.Customer
        val now = Instant.now().toString()
        return when (update) {
            is ChatUpdate.ContactFormSubmission -> MessageEvent.ContactFormResponse(
                conversationId, update.timestamp, customer, now, update.messageId, update.message, update.email, update.name,
            )
            is ChatUpdate.ChatInputSubmission ->
                MessageEvent.ChatInputResponse(conversationId, update.timestamp, customer, now, update.messageId, update.answer)
            is ChatUpdate.ChatMenuSubmission ->
                MessageEvent.ChatMenuResponse(conversationId, update.timestamp, customer, now, update.messageId, update.chosenOptionId)
            is ChatUpdate.SubmittedResponse -> MessageEvent.CustomerSatisfactionResponse(
                conversationId, update.timestamp, customer, now, update.messageId, update.index, update.comment,
            )
            is ChatUpdate.FormSubmission -> {
                // The form's id and version are the answered row's.
                val form = state.messages.find { it.messageId == update.messageId } as? ChatItem.Form ?: return null
                MessageEvent.FormResponse(
                    conversationId, update.responseId, customer, now, form.formId, update.messageId, update.responses, form.formVersion,
                )
            }
            else -> null
        }
    }
}
