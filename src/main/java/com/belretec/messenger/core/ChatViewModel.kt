package com.belretec.messenger.core

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belretec.messenger.chat.domain.entity.AttachmentInfo
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chat screen's state: the loading state after a short delay, then the conversation's rows
 * as they change; a click on a message.
 */
class ChatViewModel(
    val settingsRepository: SettingsRepository,
    @get:JvmName("chatComponent") val component: ChatComponent,
    val dispatchers: Dispatchers,
    conversationId: String,
    private val authRepository: AuthRepository,
    private val downloader: Downloader? = null,
) : BaseViewModel() {

    internal val resultLiveData = MutableLiveData<ChatScreenState>()

    /** Ids of messages whose click shows a toast. */
    val toastEvents = MutableLiveData<String>()

    /** Links the user tapped in a message's previews; the chat screen opens them. */
    val linkClicks = MutableLiveData<String>()

    /** A row's request to have the chat scrolled to its last row. */
    val scrollToBottom = MutableLiveData<Unit>()

    /** A form's file field asks the chat screen for a file (the field's picker id). */
    val filePickRequests = MutableLiveData<String>()

    /** A downloaded attachment the chat screen opens (its file provider address and type). */
    val fileOpens = MutableLiveData<Pair<String, String?>>()

    /** Each form's answers so far, by message id; its row reads and writes them in place. */
    private val formResponses = mutableMapOf<String, MutableMap<String, FileSelection>>()

    /** The form files uploading, by their upload key. */
    private val uploads = mutableMapOf<String, Job>()

    /** Where the file the chat screen picks goes. */
    private var pendingFilePick: ((FileUploadResult) -> Unit)? = null

    /** Work that prepares the conversation; it stops once its states are collected. */
    var initializeJob: Job? = null

    init {
        viewModelScope.launch { scheduleLoadingState() }
        viewModelScope.launch {
            try {
                ConversationStateCollector(this@ChatViewModel, conversationId).collect()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                resultLiveData.value = ChatScreenState.Error(e)
            }
        }
        downloader?.let { downloader ->
            viewModelScope.launch {
                downloader.getAttachmentStates().collect { component.updateDownload(DownloadUpdate(it.messageId, it.state, it.path)) }
            }
        }
    }

    /** The file the chat screen's picker gave (or a cancelled pick), for the field that asked. */
    fun onFilePicked(result: FileUploadResult) {
        pendingFilePick?.invoke(result)
        pendingFilePick = null
    }

    /**
     * Uploads a form's file through the chat's upload; [onComplete] gets the stored file, or what
     * went wrong ([UploadCancelledException] once the customer removed it).
     */
    private fun uploadFormFile(key: String, file: FileUploadResult, onComplete: TwoArgFunction<in List<AttachmentInfo>, in Throwable, Unit>) {
        uploads[key] = viewModelScope.launch {
            try {
                val uri = file.uri ?: throw IOException("No file to upload")
                val stored = withContext(dispatchers.background()) { component.uploadFile(uri) }
                if (stored.isEmpty()) throw IOException("The file was not stored")
                onComplete.invoke(stored, null)
            } catch (e: kotlinx.coroutines.CancellationException) {
                onComplete.invoke(emptyList(), UploadCancelledException())
                throw e
            } catch (e: Exception) {
                onComplete.invoke(emptyList(), e)
            } finally {
                uploads.remove(key)
            }
        }
    }

    /** The form row of [message]: its fields pick files through the chat screen and upload them; its answers go to the conversation. */
    private fun formRow(message: ChatItem.FormItem) = FormMessageRenderer(
        message,
        formResponses.getOrPut(message.messageId) { mutableMapOf() },
        TwoArgFunction<String, OneArgFunction<in FileUploadResult, Unit>, Unit> { pickerId, onResult ->
            pendingFilePick = { onResult.invoke(it) }
            filePickRequests.value = pickerId
        },
        ThreeArgFunction<String, FileUploadResult, TwoArgFunction<in List<AttachmentInfo>, in Throwable, Unit>, Unit> { key, file, onComplete ->
            uploadFormFile(key, file, onComplete)
        },
        OneArgFunction<String, Unit> { key -> uploads.remove(key)?.cancel() },
        OneArgFunction<ChatUpdate.FormSubmission, Unit> { component.dispatch(it) },
    )

    /** A tap on the agent's attachment: open it once downloaded, else download it. */
    private fun onAttachmentAction(message: ChatItem.ReceivedAttachment) {
        when (val attachment = message.attachment) {
            is Attachment.Downloaded -> fileOpens.value = attachment.path to attachment.type.mimeType
            is Attachment.Remote -> if (message.downloadState != TaskState.IN_PROGRESS) {
                downloader?.downloadAttachment(message.messageId, AttachmentInfo(attachment.name, attachment.url, attachment.checksum, attachment.size))
            }
            is Attachment.Local -> Unit
        }
    }

    fun getComponent(): ChatComponent = component

    fun onMessageClick(message: ChatItem) {
        viewModelScope.launch { onMessageClicked(message) }
    }

    /** The rows of [state], each message under the row that shows its kind. */
    internal fun buildChatItems(state: ConversationState): ChatScreenState =
        ChatScreenState.Content(
            messages = state.messages.mapNotNull { rowOf(it, state.organizationName.orEmpty()) },
            stage = state.stage,
            currentAgentId = state.currentAgentId,
            agentsInConversation = state.agentsInConversation,
            isMessagingAllowed = state.isMessagingAllowed,
            unseenMessagesFromOtherConversationsCounter = state.unseenMessagesFromOtherConversationsCounter,
        )

    /**
     * The row of one message; the agent's prompts send their answers to the open conversation, and
     * a tapped link preview goes to the chat screen.
     */
    private fun rowOf(message: ChatItem, organizationName: String): BaseAdapterItem<out ChatItem, *>? = when (message) {
        // The contact form is prefilled with the identity the customer claimed, if any.
        is ChatItem.ContactForm -> ContactFormItem(message, authRepository.getClaimedIdentification()) { component.dispatch(it) }
        is ChatItem.CustomerSatisfaction -> CustomerSatisfactionItem(message, { response ->
            viewModelScope.launch { SubmitSatisfactionResponseCoroutine(this@ChatViewModel, response)() }
        }, { scrollToBottom.value = Unit })
        // A row written in Java extends the raw list-item base.
        is ChatItem.ChatInput -> @Suppress("UNCHECKED_CAST") (AnswerInputItem(message, organizationName) { component.dispatch(it) } as BaseAdapterItem<out ChatItem, *>)
        is ChatItem.ReceivedMessage -> @Suppress("UNCHECKED_CAST") (ReceivedLinkMessageItem(message, null, linksOf(message.text)) { linkClicks.value = it } as BaseAdapterItem<out ChatItem, *>)
        is ChatItem.SystemReceivedMessage -> @Suppress("UNCHECKED_CAST") (SystemMessageItem(message, organizationName, null, linksOf(message.text)) { linkClicks.value = it } as BaseAdapterItem<out ChatItem, *>)
        is ChatItem.FormItem -> @Suppress("UNCHECKED_CAST") (formRow(message) as BaseAdapterItem<out ChatItem, *>)
        is ChatItem.ReceivedAttachment -> ReceivedAttachmentItem(message) { onAttachmentAction(it) }
        // A sent image shows in the sent-image row, loaded with the session token.
        is ChatItem.SendAttachment -> if (message.attachment.type.isImage) {
            val item = ChatItem.CustomerMessageItem(message.messageId, message.deliveryState, message.isMessageDetailsVisible, message.timestamp, "", message.isLast, message.attachment)
            @Suppress("UNCHECKED_CAST") (SentImageItem(item, authRepository.getSessionToken().orEmpty()) { onMessageClick(message) } as BaseAdapterItem<out ChatItem, *>)
        } else {
            null
        }
        is ChatItem.ChatMenu -> @Suppress("UNCHECKED_CAST") (com.belretec.messenger.chat.ui.holder.ChatMenuViewHolder(message, organizationName) { component.dispatch(it) } as BaseAdapterItem<out ChatItem, *>)
        else -> null
    }

    /** The web addresses in a message's [text], in order: each gets a preview under the message. */
    private fun linksOf(text: String): List<Link> = Patterns.WEB_URL.matcher(text).let { matcher ->
        generateSequence { if (matcher.find()) Link(matcher.group()) else null }.toList()
    }
}

/** The organization the settings belong to. */
val SettingsRepository.organizationId: String get() = getOrgId()
