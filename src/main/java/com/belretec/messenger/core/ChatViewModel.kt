package com.belretec.messenger.core

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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
) : BaseViewModel() {

    internal val resultLiveData = MutableLiveData<ChatScreenState>()

    /** Ids of messages whose click shows a toast. */
    val toastEvents = MutableLiveData<String>()

    /** Links the user tapped in a message's previews; the chat screen opens them. */
    val linkClicks = MutableLiveData<String>()

    /** A row's request to have the chat scrolled to its last row. */
    val scrollToBottom = MutableLiveData<Unit>()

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
     * a tapped link preview goes to the chat screen. The sent-image row class is not in the build
     * yet: until it is, sent images have no row.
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
