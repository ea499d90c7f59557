/*
 * Runs chat operations across a socket connection, REST services and a local store of unsent
 * messages. Starting or ending a conversation dispatches an event on the socket and waits up to
 * ten seconds for the first matching reply. History fetching runs on an internal IO scope, retries
 * on failure, and on success prunes unsent messages the server already holds. Once close cancels
 * that scope, fetchConversationHistory fails with a cancellation instead of fetching. The other
 * methods pass straight through to the unsent-message store, the upload service or the socket
 * event stream.
 */
package com.belretec.messenger.core

import android.net.Uri
import com.belretec.messenger.chat.data.network.ChatService
import com.belretec.messenger.chat.data.network.FileUploadService
import com.belretec.messenger.core.ConversationEvent.ConversationEnded
import com.belretec.messenger.core.ConversationEvent.ConversationEnded.EndKind
import com.belretec.messenger.core.ConversationEvent.ConversationStarted
import com.belretec.messenger.core.ConversationEvent.EndConversation
import com.belretec.messenger.core.ConversationEvent.MessageEvent
import com.belretec.messenger.core.ConversationEvent.StartConversation
import com.belretec.messenger.network.entity.event.WsEventDtoKt.toOutgoing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withTimeout
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class ChatRepositoryImpl(
    private val socketComponent: ChatConnection,
    private val buildInfoProvider: BuildInfoProvider,
    private val fileUploadService: FileUploadService,
    private val fileManager: FileManager,
    private val authRepository: AuthRepository,
    private val chatService: ChatService,
    private val unsentMessagesStorage: UnsentMessagesStorage,
    dispatchersProvider: DispatchersProvider,
) : ChatRepository {

    /**
     * Owns the history-fetch coroutines; SupervisorJob stops one failed child from cancelling its
     * siblings, and close cancels them all at once.
     */
    private val scope = CoroutineScope(dispatchersProvider.io + SupervisorJob())

    /** The conversation the last [startConversation] got, which the socket replays to a new observer. */
    @Volatile
    private var lastStartedId: String? = null

    override fun close() {
        scope.coroutineContext.cancel()
    }

    override suspend fun startConversation(language: String): String {
        val userAgent = buildString {
            append("Acme Chat SDK Android")
            append("/")
            // the version in the user agent comes from the build info provider
            append(buildInfoProvider.getVersion())
        }
        val startConversation = StartConversation(origin = userAgent, language = language)
        // If no ConversationStarted arrives within 10 s, withTimeout throws
        // TimeoutCancellationException to the caller.
        return withTimeout(10_000) {
            socketComponent
                .observeEvents(ConversationStarted::class)
                .onStart { socketComponent.dispatch(startConversation) }
                .filter { it.conversationId != lastStartedId }
                .take(1)
                .first()
                .conversationId.also { lastStartedId = it }
        }
    }

    override fun cancelMessage(messageId: String) {
        unsentMessagesStorage.remove(messageId)
    }

    override suspend fun endConversation(conversationId: String): EndKind {
        val endConversation = EndConversation(conversationId = conversationId)
        return withTimeout(10_000) {
            // The first ConversationEnded observed is taken, with no check of its conversationId
            // and no filter on replays.
            socketComponent
                .observeEvents(ConversationEnded::class)
                .onStart { socketComponent.dispatch(endConversation) }
                .take(1)
                .first()
                .endKind
        }
    }

    override fun clearConversation(conversationId: String) {
        unsentMessagesStorage.clearConversation(conversationId)
    }

    override suspend fun fetchConversationHistory(
        conversationId: String,
    ): List<ConversationEvent>? = scope.async {
        // Throws at once if close has already cancelled the scope, so no request is attempted.
        ensureActive()
        // Up to 10 attempts; on success, unsent messages already in the history are dropped locally
        repeat(times = 10) {
            try {
                // return@async leaves the whole async block from inside repeat, so no further
                // attempts run; a null result also returns here without a retry.
                return@async fetchConversationEvents(conversationId).also {
                    syncUnsentMessages(it, conversationId)
                }
            } catch (exception: Exception) {
                log(message = "Failed to fetch conversation history: ", throwable = exception)
                // Example: ten failures in a row wait about 20 s in total before null is returned.
                delay(timeMillis = 2_000)
            }
        }
        // Reached only after all ten attempts have thrown.
        return@async null
    }.await()

    private suspend fun fetchConversationEvents(
        conversationId: String,
    ): List<ConversationEvent>? {
        val sessionToken = authRepository.getSessionToken()
        // A missing token yields null, which the caller treats as a finished fetch rather than a
        // failure to retry.
        if (sessionToken == null) {
            log(message = "Session token is null, can't fetch conversation state")
            return null
        }
        val conversationHistory = chatService.getConversationState(
            conversationId,
            sessionToken,
        )

        // Null history entries are dropped, and each remaining one is mapped by toOutgoing.
        return conversationHistory.history.mapNotNull { message ->
            message?.let { toOutgoing(it) }
        }
    }

    private fun syncUnsentMessages(history: List<ConversationEvent?>?, conversationId: String) {
        if (history == null) return
        // Example: if the history holds a ConversationEnded, every unsent message of the
        // conversation is cleared; otherwise only those whose ids appear as MessageEvent ids are
        // removed.
        val isConversationEnded = history.any { it is ConversationEnded }
        if (isConversationEnded) {
            unsentMessagesStorage.clearConversation(conversationId = conversationId)
        } else {
            unsentMessagesStorage.removeAll(
                messageIdList = history.filterIsInstance<MessageEvent>().map { it.messageId },
            )
        }
    }

    override fun getMessages(conversationId: String): List<UnsentMessage> = unsentMessagesStorage
        .getMessages(conversationId = conversationId)

    override suspend fun uploadFile(uri: Uri): List<FileDTO> {
        val sessionToken = authRepository.getSessionToken()
        if (sessionToken == null) {
            log(message = "Session token is null, can't upload file")
            return emptyList()
        }
        val file = fileManager.getFile(uri)
        val fileRequestBody = file.asRequestBody()
        // The file is sent under the form field "file" with its own file name.
        val fileMultipartRequestBody = MultipartBody.Part.createFormData(
            name = "file",
            filename = file.name,
            body = fileRequestBody,
        )
        // The token goes in a Bearer header, and the files list of the response is the result.
        return fileUploadService.uploadFile(
            "Bearer $sessionToken",
            "https://files.example/v1/files",
            fileMultipartRequestBody,
        ).files
    }

    override fun observeEventsForConversation(conversationId: String): Flow<ConversationEvent> = socketComponent
        .observeEvents(ConversationEvent::class)
        .filter { it is ConversationScoped && it.conversationId == conversationId }

    override fun getUnsentMessage(conversationId: String, messageId: String): UnsentMessage =
        unsentMessagesStorage.getUnsentMessage(conversationId = conversationId, messageId = messageId)

    override fun saveUnsentMessage(conversationId: String, message: UnsentMessage) {
        unsentMessagesStorage.saveUnsentMessage(message = message, conversationId = conversationId)
    }
}
