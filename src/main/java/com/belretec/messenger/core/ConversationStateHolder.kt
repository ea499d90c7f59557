/*
 * Keeps one conversation's messages and status as an immutable ConversationState snapshot and
 * replaces that snapshot on each server event (handleConversationEvent), local update
 * (handleEvent) or direct call such as addMessage or updateDownload. Every public mutator takes
 * lock, finds messages by id and builds a copied item. Most paths then go through upsertMessage or
 * appendMessage, which recompute per-message display flags, and finally publishState, which stores
 * the snapshot and emits it to a StateFlow. Observers see that flow wrapped so UNKNOWN-stage
 * states are dropped and messages are sorted by timestamp, while the stored list keeps arrival
 * order. The private helpers expect their caller to already hold the lock.
 */
package com.belretec.messenger.core

import com.belretec.messenger.core.ChatItem as ChatMessage
import com.belretec.messenger.core.ChatItem.ChatInput.ChatInputState
import com.belretec.messenger.core.ChatItem.ChatMenu.ChatMenuState
import com.belretec.messenger.core.ChatItem.ContactForm.ContactFormState
import com.belretec.messenger.core.ChatItem.CustomerSatisfaction.CustomerSatisfactionState
import com.belretec.messenger.core.ChatItem.FormItem.FormState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the [ConversationState] of a single conversation.
 *
 * Mutations made through the handlers run under [lock], and every new state is emitted to
 * [stateFlow] from a coroutine launched in [scope].
 */
class ConversationStateHolder(
    conversationId: String,
    private val scope: CoroutineScope,
) : ConversationStateStore {

    /**
     * Monitor for every public mutator. The private helpers read state and call publishState
     * without locking, so they must only run from inside a synchronized(lock) block.
     */
    private val lock = Any()

    /**
     * Latest snapshot, always replaced whole by publishState through copy. Its message list is in
     * insertion order, not the timestamp order that observeState emits.
     */
    private var state: ConversationState = ConversationState.create(conversationId)
    /**
     * Seeded with the initial snapshot, so a new collector gets a value at once. A StateFlow holds
     * only the latest value and skips a value equal to the current one.
     */
    private val stateFlow = MutableStateFlow(state)

    /**
     * Id of the sent item whose details are shown. HighlightMessage events toggle it, and
     * recalculateProperties reads it, so only items with this id get isMessageDetailsVisible set
     * to true.
     */
    private var highlightedMessageId: String? = null

    /**
     * Synchronously reads the current snapshot.
     */
    override fun currentState(): ConversationState = state

    /**
     * Returns a [Flow] of [ConversationState] snapshots. States whose stage is
     * [ConversationState.Stage.UNKNOWN] are dropped and the messages of every other state are
     * sorted by timestamp.
     */
    override fun observeState(): Flow<ConversationState> =
        StateFlowMapper(StateFlowFilter(stateFlow))

    /**
     * Sets the conversation stage back to [ConversationState.Stage.OPEN].
     */
    override fun reopen() {
        // Only the stage changes. The messages keep whatever closeConversation left, so a CLOSED
        // or TERMINAL_CLOSE conversation returns to OPEN without its removed or expired items
        // being restored.
        synchronized(lock) {
            publishState(state.copy(stage = ConversationState.Stage.OPEN))
        }
    }

    /**
     * Sets the delivery state of the sent message or attachment identified by [messageId] to
     * [DeliveryState.ReadState]. Unknown ids and other message types are ignored.
     */
    override fun markMessageRead(messageId: String) {
        synchronized(lock) {
            // An unknown id ends the lock block without publishing. return@synchronized leaves
            // only the lambda, and since nothing follows it the method ends there.
            val message = state.findById(messageId) ?: return@synchronized
            // Received messages and interactive items fall to else, and nothing is published. Sent
            // items set to ReadState here are the ones closeConversation later removes.
            val updated = when (message) {
                is ChatMessage.SendAttachment -> message.copy(deliveryState = DeliveryState.ReadState)
                is ChatMessage.SendMessage -> message.copy(deliveryState = DeliveryState.ReadState)
                else -> return@synchronized
            }
            // Replaced at its existing index, so the item keeps its place in the stored list.
            upsertMessage(updated)
        }
    }

    /**
     * Goes through upsertMessage, so if the built item's messageId is already present it replaces
     * that item, for example with a new delivery state, rather than adding a second one.
     */
    override fun addAttachmentMessage(
        message: ChatMessageInput.Outgoing,
        checksum: String,
        deliveryState: DeliveryState,
    ) {
        synchronized(lock) {
            upsertMessage(message.asAttachment(checksum, deliveryState))
        }
    }

    /**
     * The count is stored as given, with no range check, so zero or a negative value is published
     * unchanged.
     */
    override fun setUnseenCount(count: Int) {
        synchronized(lock) {
            publishState(state.copy(unseenMessagesFromOtherConversationsCounter = count))
        }
    }

    /**
     * Inside this method, state names the parameter, which shadows the field. The given snapshot
     * is published as is: display flags are not recalculated, and highlightedMessageId keeps its
     * value.
     */
    override fun replaceState(state: ConversationState) {
        synchronized(lock) {
            publishState(state)
        }
    }

    /**
     * When response is non-null, it replaces the default Responded state that the input, menu and
     * form patches would build. The contact-form and rating patches never receive it.
     */
    override fun handleEvent(event: ChatUpdate, response: ResponseState?) {
        synchronized(lock) {
            when (event) {
                is ChatUpdate.ChatInputSubmission -> applyInputPatch(event, response)
                is ChatUpdate.ChatMenuSubmission -> applyMenuPatch(event, response)
                is ChatUpdate.ContactFormSubmission -> applyOptionsPatch(event)
                is ChatUpdate.SubmittedResponse -> applyRatingPatch(event)
                is ChatUpdate.FormSubmission -> applyFormDataPatch(event, response)
                is ChatUpdate.MessageRead -> markRead(event)
                is ChatUpdate.RemoveMessage -> {
                    // Removes every item with the id, not just the first, and still republishes
                    // when nothing matched.
                    val updatedMessages = state.messages.toMutableList().apply {
                        removeAll { it.messageId == event.messageId }
                    }
                    // Recalculated because neighbours change. The item before the removed one gets
                    // a new next item and may flip isAvatarVisible, and a new last item gets
                    // isTimestampVisible or isLast.
                    publishState(state.copy(messages = updatedMessages.recalculateProperties()))
                }
                is ChatUpdate.HighlightMessage ->
                    if (highlightedMessageId == event.messageId) {
                        // The same id as the current highlight clears it, so a second
                        // HighlightMessage for one message hides its details again. The whole list
                        // is re-mapped because only recalculateProperties writes
                        // isMessageDetailsVisible.
                        highlightedMessageId = null
                        publishState(state.copy(messages = state.messages.recalculateProperties()))
                    } else {
                        // A different id moves the highlight. Once the list is recalculated, the
                        // previously highlighted item loses its details flag in the same snapshot.
                        highlightedMessageId = event.messageId
                        publishState(state.copy(messages = state.messages.recalculateProperties()))
                    }
                else -> Unit
            }
        }
    }

    /**
     * Runs under handleEvent's lock and applies the same rule as markMessageRead: only sent
     * messages and attachments become ReadState.
     */
    private fun markRead(messageRead: ChatUpdate.MessageRead) {
        val message = state.findById(messageRead.messageId) ?: return
        val updated = when (message) {
            is ChatMessage.SendMessage -> message.copy(deliveryState = DeliveryState.ReadState)
            is ChatMessage.SendAttachment -> message.copy(deliveryState = DeliveryState.ReadState)
            else -> return
        }
        upsertMessage(updated)
    }

    /**
     * Accepts received and sent attachments. An unknown id or any other message type leaves the
     * state untouched.
     */
    override fun updateDownload(downloadUpdate: DownloadUpdate) {
        synchronized(lock) {
            val message = state.findById(downloadUpdate.messageId) ?: return@synchronized
            var attachment: Attachment = when (message) {
                is ChatMessage.ReceivedAttachment -> message.attachment
                is ChatMessage.SendAttachment -> message.attachment
                else -> return@synchronized
            }

            // Only a successful download of a still-Remote attachment with a path is promoted to
            // Downloaded, copying name, type, size and checksum. On failure, with a null path, or
            // when the attachment is already Downloaded, the attachment stays as it was, while
            // downloadState still takes the new status.
            if (downloadUpdate.status == TaskState.SUCCEED && attachment is Attachment.Remote && downloadUpdate.path != null) {
                attachment = Attachment.Downloaded(
                    name = attachment.name,
                    type = attachment.type,
                    size = attachment.size,
                    checksum = attachment.checksum,
                    path = downloadUpdate.path,
                )
            }

            // The type switch is repeated because copy is generated per data class, so the two
            // attachment types share no copy to call.
            val updated = when (message) {
                is ChatMessage.ReceivedAttachment -> {
                    message.copy(
                        attachment = attachment,
                        downloadState = downloadUpdate.status,
                    )
                }
                is ChatMessage.SendAttachment -> {
                    message.copy(
                        attachment = attachment,
                        downloadState = downloadUpdate.status,
                    )
                }
                else -> return@synchronized
            }
            upsertMessage(updated)
        }
    }

    /**
     * Routes a typed event into the appropriate internal helper.
     */
    override fun handleConversationEvent(event: ConversationEvent) {
        synchronized(lock) {
            when (event) {
                is ConversationEvent.ConversationStarted -> {
                    // Only the organization name is recorded. Stage and messages are untouched.
                    publishState(state.copy(organizationName = event.organizationName))
                }
                is ConversationEvent.MessageEvent.TextMessage -> addTextMessage(event)
                is ConversationEvent.AgentAssigned -> addParticipant(event)
                is ConversationEvent.AgentAssignmentRequested -> {
                    // Collapses repeats: if the last item is already an assignment request,
                    // another request event adds nothing. A request after any other item is
                    // appended.
                    val lastMessage = state.messages.lastOrNull()
                    if (lastMessage is ChatMessage.AgentAssignmentRequested) return@synchronized
                    // appendMessage does not look up the id, so an event whose id is already in
                    // the list is added again unless the check above stops it.
                    appendMessage(
                        ChatMessage.AgentAssignmentRequested(
                            messageId = event.id,
                            timestamp = event.timestamp,
                        )
                    )
                }
                is ConversationEvent.AgentUnassigned -> addAgentUnassigned(event)
                is ConversationEvent.MessageEvent.CustomerSatisfactionRequest -> addCsatRequest(event)
                is ConversationEvent.MessageEvent.AttachmentMessage -> addFileMessage(event)
                is ConversationEvent.MessageDelivered -> handleDelivered(event)
                is ConversationEvent.MessageSent -> markSent(event.messageId, event.timestamp)
                is ConversationEvent.MessageSeen -> markSeen(event.messageId, event.timestamp)
                is ConversationEvent.ConversationEnded -> closeConversation(event)
                is ConversationEvent.ConversationError.ConversationErrorEvent -> markFailedToDeliver(event)
                is ConversationEvent.MessagingAllowed -> publishState(state.copy(isMessagingAllowed = true))
                is ConversationEvent.MessagingDisallowed -> publishState(state.copy(isMessagingAllowed = false))
                is ConversationEvent.MessageEvent.ContactFormRequest -> appendMessage(
                    ChatMessage.ContactForm(
                        event.messageId,
                        emptyList(),
                        event.timestamp,
                        ContactFormState.Pending,
                        false,
                    )
                )
                is ConversationEvent.MessageEvent.ChatMenuRequest -> appendMessage(
                    ChatMessage.ChatMenu(
                        event.messageId,
                        emptyList(),
                        event.timestamp ?: "",
                        true,
                        false,
                        ChatMenuState.Pending,
                        false,
                        event.title,
                        event.message,
                        event.options,
                    )
                )
                is ConversationEvent.MessageEvent.ChatInputRequest -> appendMessage(
                    ChatMessage.ChatInput(
                        event.messageId,
                        emptyList(),
                        event.timestamp ?: "",
                        true,
                        false,
                        ChatInputState.Pending,
                        false,
                        event.message,
                        event.label,
                        event.placeholder,
                    )
                )
                is ConversationEvent.MessageEvent.FormRequest -> appendMessage(
                    ChatMessage.Form(
                        event.messageId,
                        event.timestamp ?: "",
                        false,
                        emptyList(),
                        FormState.Pending,
                        event.labels,
                        event.fields,
                        event.preSubmit,
                        event.formId,
                        event.formVersion,
                    )
                )
                // Any unlisted event leaves the state unchanged.
                else -> Unit
            }
        }
    }

    /**
     * Upserts, so an item whose id already exists is replaced in place with the given delivery
     * state instead of being duplicated.
     */
    override fun addMessage(message: ChatMessageInput.Delivered, deliveryState: DeliveryState) {
        synchronized(lock) {
            upsertMessage(message.asMessage(deliveryState))
        }
    }

    /**
     * Keeps the sent time. Example: for a message in SentState(t1) and an event at t2, the result
     * is DeliveredState(t1) and the message timestamp becomes t2. Without a SentState,
     * DeliveredState takes the event timestamp, or an empty string when that is null.
     */
    private fun handleDelivered(event: ConversationEvent.MessageDelivered) {
        val valueMessage = state.findById(event.messageId)
        if (valueMessage == null) {
            // A DELIVERED event that arrives before its message exists is logged and dropped. It
            // is not replayed later.
            Logger.warning("Message status updated to DELIVERED but it was not found in the conversation. messageId=${event.messageId}, conversationId=${state.id}")
            return
        }

        val updated = when (valueMessage) {
            is ChatMessage.SendMessage -> {
                // This local state shadows the field within the branch, so here it is the
                // message's delivery state.
                val state = valueMessage.deliveryState
                valueMessage.copy(
                    deliveryState = if (state is DeliveryState.SentState) {
                        DeliveryState.DeliveredState(timestamp = state.timestamp)
                    } else {
                        DeliveryState.DeliveredState(timestamp = event.timestamp ?: "")
                    },
                    timestamp = event.timestamp,
                )
            }
            is ChatMessage.SendAttachment -> {
                val state = valueMessage.deliveryState
                valueMessage.copy(
                    deliveryState = if (state is DeliveryState.SentState) {
                        DeliveryState.DeliveredState(timestamp = state.timestamp)
                    } else {
                        DeliveryState.DeliveredState(timestamp = event.timestamp ?: "")
                    },
                    timestamp = event.timestamp,
                )
            }
            else -> return
        }
        upsertMessage(updated)
    }

    /**
     * Received text, attachment and system messages get isSeen set to true. Sent messages and
     * attachments move to ReadReceiptState, which closeConversation does not filter out, unlike
     * ReadState. Interactive items are left alone.
     */
    private fun markSeen(
        messageId: String,
        sender: String?,
    ) {
        val message = state.findById(messageId)
        if (message == null) {
            Logger.warning("Message status updated to SEEN but it was not found in the conversation. messageId=$messageId, conversationId=${state.id}")
            return
        }

        val updated = when (message) {
            is ChatMessage.ReceivedMessage -> message.copy(
                isSeen = true,
            )
            is ChatMessage.ReceivedAttachment -> message.copy(
                isSeen = true,
            )
            is ChatMessage.SystemReceivedMessage -> message.copy(
                isSeen = true,
            )
            is ChatMessage.SendMessage -> message.copy(deliveryState = DeliveryState.ReadReceiptState)
            is ChatMessage.SendAttachment -> message.copy(deliveryState = DeliveryState.ReadReceiptState)
            else -> return
        }
        upsertMessage(updated)
    }

    /**
     * handleConversationEvent passes event.timestamp as sender. It becomes both the SentState time
     * and the message timestamp.
     */
    private fun markSent(
        messageId: String,
        sender: String?,
    ) {
        val message = state.findById(messageId)
        // With no item under this id, the id is looked for in the responsesIds of ResponseAware
        // items, the values the apply*Patch methods append on submission. A match locks that
        // response through updateItemSender, and no match is logged.
        if (message == null) {
            // The id may belong to a response submitted for an interactive message.
            state.messages.find { it is ResponseAware && it.responsesIds.contains(messageId) }?.let { respondedMessage ->
                updateItemSender(respondedMessage, sender)
            } ?: Logger.warning("Message status updated to SENT but it was not found in the conversation. messageId=$messageId, conversationId=${state.id}")

            return
        }

        // An InputState item already in DeliveredState ignores a later SENT event, so its delivery
        // status does not move back to SentState.
        if (message is InputState && message.deliveryState is DeliveryState.DeliveredState) return

        // SentState takes the timestamp, or an empty string when it is null. The message timestamp
        // takes the possibly null value, and a null timestamp sorts last in observeState.
        val updated = when (message) {
            is ChatMessage.SendMessage -> message.copy(
                deliveryState = DeliveryState.SentState(timestamp = sender ?: ""),
                timestamp = sender,
            )
            is ChatMessage.SendAttachment -> message.copy(
                deliveryState = DeliveryState.SentState(timestamp = sender ?: ""),
                timestamp = sender,
            )
            else -> {
                // Any other item found by id, such as an interactive message, goes to
                // updateItemSender. That method locks it only when its response is in the state it
                // expects.
                updateItemSender(message, sender)
                return
            }
        }
        upsertMessage(updated)
    }

    private fun closeConversation(event: ConversationEvent.ConversationEnded) {
        // On close, sent messages and attachments in ReadState are removed. Menus still Pending
        // or Expired become Closed, forms still Pending or Expired become Expired, while chat inputs still
        // Pending or Closed become Expired. Responded and Locked items are kept as they are.
        val updatedMessages = state.messages
            .filter { message ->
                !(message is ChatMessage.SendMessage && message.deliveryState is DeliveryState.ReadState) &&
                    !(message is ChatMessage.SendAttachment && message.deliveryState is DeliveryState.ReadState)
            }
            .map { message ->
                when (message) {
                    is ChatMessage.ChatMenu -> {
                        when (message.responseState) {
                            is ChatMenuState.Pending,
                            is ChatMenuState.Expired,
                            -> message.copy(responseState = ChatMenuState.Closed)
                            else -> message
                        }
                    }
                    is ChatMessage.ChatInput -> {
                        when (message.responseState) {
                            is ChatInputState.Closed,
                            is ChatInputState.Pending,
                            -> message.copy(responseState = ChatInputState.Expired)
                            else -> message
                        }
                    }
                    is ChatMessage.Form -> {
                        when (message.responseState) {
                            is FormState.Pending,
                            is FormState.Expired,
                            -> message.copy(responseState = FormState.Expired)
                            else -> message
                        }
                    }
                    else -> message
                }
            }
        // A TERMINAL end gives TERMINAL_CLOSE and any other endKind gives CLOSED. reopen can later
        // set OPEN again for either one.
        val nextStage = if (event.endKind == ConversationEvent.ConversationEnded.EndKind.TERMINAL) {
            ConversationState.Stage.TERMINAL_CLOSE
        } else {
            ConversationState.Stage.CLOSED
        }
        // The list is published without recalculateProperties. After a sent item is dropped, flags
        // such as isLast or isAvatarVisible stay as last computed until the next upsert or append
        // recalculates them.
        publishState(state.copy(messages = updatedMessages, stage = nextStage))
    }

    /**
     * Turns a submitted response into its Locked form once its SENT arrives. Form, ContactForm,
     * ChatMenu and ChatInput lock from Responded, but CustomerSatisfaction locks only from
     * CommentSent, so a rating without a comment stays Responded. Any other state, including
     * Locked, returns without publishing. Form, ContactForm and CustomerSatisfaction take sender
     * as timestamp even when it is null, while ChatMenu and ChatInput keep their own timestamp
     * when sender is null.
     */
    private fun updateItemSender(
        message: ChatMessage,
        sender: String?,
    ) {
        val updated = when (message) {
            is ChatMessage.Form -> {
                val responseState = message.responseState as? FormState.Responded
                    ?: return
                message.copy(
                    responseState = FormState.Locked(
                        responses = responseState.responses,
                    ),
                    timestamp = sender,
                )
            }
            is ChatMessage.ContactForm -> {
                val responseState = message.responseState as? ContactFormState.Responded
                    ?: return
                message.copy(
                    responseState = ContactFormState.Locked(
                        email = responseState.email,
                        name = responseState.name,
                        message = responseState.message,
                    ),
                    timestamp = sender,
                )
            }
            is ChatMessage.CustomerSatisfaction -> {
                val responseState = message.responseState as? CustomerSatisfactionState.CommentSent
                    ?: return
                message.copy(
                    responseState = CustomerSatisfactionState.Locked(
                        index = responseState.index,
                        comment = responseState.comment,
                    ),
                    timestamp = sender,
                )
            }
            is ChatMessage.ChatMenu -> {
                val responseState = message.responseState as? ChatMenuState.Responded
                    ?: return
                message.copy(
                    responseState = ChatMenuState.Locked(
                        chosenOptionId = responseState.chosenOptionId,
                    ),
                    timestamp = sender ?: message.timestamp,
                )
            }

            is ChatMessage.ChatInput -> {
                val responseState = message.responseState as? ChatInputState.Responded
                    ?: return
                message.copy(
                    responseState = ChatInputState.Locked(
                        answer = responseState.answer,
                    ),
                    timestamp = sender ?: message.timestamp,
                )
            }

            else -> return
        }
        upsertMessage(updated)
    }

    /**
     * The rating card shows the agent under currentAgentId. If no agent has been assigned yet, or
     * that id is missing from the map, the request is logged and dropped instead of being shown
     * without agent info.
     */
    private fun addCsatRequest(event: ConversationEvent.MessageEvent.CustomerSatisfactionRequest) {
        val agent = state.agentsInConversation.get(state.currentAgentId)

        if (agent == null) {
            Logger.error("No agent found for customer satisfaction request, the request has been skipped")
            return
        }
        val item = ChatMessage.CustomerSatisfaction(
            messageId = event.messageId,
            responsesIds = emptyList(),
            responseState = CustomerSatisfactionState.Unrated,
            timestamp = event.timestamp,
            ratingType = event.ratingType,
            agentInfo = agent,
            ratingQuestion = event.ratingQuestion,
            followUpQuestion = event.followUpQuestion,
            inputFieldHint = event.inputFieldHint,
            thankYouMessage = event.thankYouMessage,
            isSeen = false,
        )
        appendMessage(item)
    }

    private fun addFileMessage(event: ConversationEvent.MessageEvent.AttachmentMessage) {
        // Only an Agent sender yields agentInfo. Any other sender, or an agent id not in the map,
        // leaves it null.
        val agent = event.sender.takeIf { it is ConversationEvent.MessageEvent.Sender.Agent }?.let {
            state.agentsInConversation[(it as ConversationEvent.MessageEvent.Sender.Agent).id]
        }
        // Compares the event content type with each FileContentType value, ignoring case, so an
        // upper-case type still matches a lower-case value. No match gives UNKNOWN.
        val contentMimeType = FileContentType.values().firstOrNull {
            it.value.equals(event.contentType, ignoreCase = true)
        } ?: FileContentType.UNKNOWN
        // Starts as a Remote attachment with NOT_STARTED download. updateDownload later promotes
        // it to Downloaded.
        val item = ChatMessage.ReceivedAttachment(
            messageId = event.messageId,
            isAvatarVisible = true,
            isTimestampVisible = true,
            timestamp = event.timestamp ?: "",
            isSeen = false,
            attachment = Attachment.Remote(
                name = event.name,
                type = contentMimeType,
                size = event.size,
                checksum = event.checksum,
                url = event.url,
            ),
            downloadState = TaskState.NOT_STARTED,
            agentInfo = agent,
        )
        // Upserted, so a repeated event with the same id replaces the item and resets it to
        // Remote, NOT_STARTED and unseen.
        upsertMessage(item)
    }

    private fun addTextMessage(event: ConversationEvent.MessageEvent.TextMessage) {
        val sender = event.sender
        // Only agent and system senders produce an item. Any other sender returns without
        // publishing. Agent info is null when the sender id is not in agentsInConversation.
        val item = when (sender) {
            is ConversationEvent.MessageEvent.Sender.Agent -> ChatMessage.ReceivedMessage(
                messageId = event.messageId,
                isAvatarVisible = true,
                isTimestampVisible = true,
                timestamp = event.timestamp ?: "",
                isSeen = false,
                text = event.text,
                title = event.title,
                agentInfo = state.agentsInConversation[sender.id],
                contentType = event.contentType,
            )
            is ConversationEvent.MessageEvent.Sender.System -> ChatMessage.SystemReceivedMessage(
                messageId = event.messageId,
                timestamp = event.timestamp ?: "",
                isSeen = false,
                isTimestampVisible = true,
                isAvatarVisible = true,
                text = event.text,
                title = event.title,
                contentType = event.contentType,
            )
            else -> return
        }
        // A redelivered event with the same id replaces the existing message in place, which
        // resets isSeen to false.
        upsertMessage(item)
    }

    private fun markFailedToDeliver(event: ConversationEvent.ConversationError.ConversationErrorEvent) {
        // Only FAILED_TO_DELIVER errors are handled, and only for sent attachments whose messageId
        // equals the event's commandId. A sent text message with that id is not matched, so only
        // the warning is logged.
        if (event.reason != ConversationEvent.ConversationError.ConversationErrorEvent.ConversationErrorReason.FAILED_TO_DELIVER) return
        val message = state.messages.find { it is ChatMessage.SendAttachment && it.messageId == event.commandId }
        if (message == null) {
            Logger.warning("Message status updated to FAILED TO DELIVER but it was not found in the conversation. eventId=${event.commandId}, conversationId=${state.id}")
            return
        }

        when (message) {
            is ChatMessage.SendAttachment -> {
                upsertMessage(
                    message.copy(
                        deliveryState = DeliveryState.FailedState(timestamp = event.timestamp),
                    )
                )
            }
            else -> {}
        }
    }

    /**
     * Records the agent under agentId, makes it current and appends an AgentJoinedChat item in one
     * snapshot, so observers never see the join item without the agent in the map.
     */
    private fun addParticipant(agonnaAssigned: ConversationEvent.AgentAssigned) {
        val agent = ParticipantInfo(
            name = agonnaAssigned.name,
            avatarUrl = agonnaAssigned.avatarUrl,
        )
        val agentSenderId = agonnaAssigned.agentId
        val agentJoinedTime = agonnaAssigned.timestamp
        val item = ChatMessage.AgentJoinedChat(
            messageId = agonnaAssigned.id,
            timestamp = agentJoinedTime,
            agentInfo = agent,
        )

        // The map is keyed by the agent id, the key under which the agent's messages and
        // unassignment look the agent up. A repeated id replaces the earlier entry. The latest
        // assigned agent becomes currentAgentId.
        val updatedAgents = state.agentsInConversation.toMutableMap()
        updatedAgents.put(key = agentSenderId, value = agent)
        // Appended without an id check, so each assignment event adds its own join item.
        val updatedMessages = state.messages + item
        publishState(
            state.copy(
                messages = updatedMessages.recalculateProperties(),
                currentAgentId = agentSenderId,
                agentsInConversation = updatedAgents,
            )
        )
    }

    private fun addAgentUnassigned(agentLeft: ConversationEvent.AgentUnassigned) {
        val agentLeftId = agentLeft.agentId
        // The lookup uses the agent id as the key. The agent stays in agentsInConversation and
        // currentAgentId is unchanged.
        val agent = state.agentsInConversation[agentLeftId]
        if (agent == null) {
            Logger.error("No agent found for agent unassigned event, the event has been skipped")
            return
        }
        val item = ChatMessage.AgentLeftChat(
            messageId = agentLeft.id,
            timestamp = agentLeft.timestamp,
            agentInfo = agent,
        )
        // currentAgentId is not cleared, so a later addCsatRequest still finds the agent who left
        // unless another agent has been assigned since.
        val updatedMessages = state.messages + item
        publishState(state.copy(messages = updatedMessages.recalculateProperties()))
    }

    /**
     * The submission timestamp is appended to responsesIds, and markSent later finds this item by
     * that value when a SENT event carries it as messageId. The update is skipped if a given
     * response is not a ChatInputState or the id names a non-ChatInput item.
     */
    private fun applyInputPatch(
        inputSubmission: ChatUpdate.ChatInputSubmission,
        response: ResponseState?,
    ) {
        val valueMessage = state.findById(inputSubmission.messageId) ?: return
        // Example: with a null response and answer A, the item becomes Responded(answer = A). A
        // caller passing ChatInputState.Locked sets that state directly.
        val newState: ResponseState = response
            ?: ChatInputState.Responded(answer = inputSubmission.answer)

        if (valueMessage is ChatMessage.ChatInput && newState is ChatInputState) {
            val updated = valueMessage.copy(
                responsesIds = valueMessage.responsesIds + inputSubmission.timestamp,
                responseState = newState,
            )
            upsertMessage(updated)
        } else {
            return
        }
    }

    private fun applyMenuPatch(
        menuSubmission: ChatUpdate.ChatMenuSubmission,
        response: ResponseState?,
    ) {
        // Mirrors applyInputPatch for menus. The default is Responded with the chosen option id,
        // and the submission timestamp goes into responsesIds.
        val valueMessage = state.findById(menuSubmission.messageId) ?: return
        val newState: ResponseState = response
            ?: ChatMenuState.Responded(chosenOptionId = menuSubmission.chosenOptionId)

        if (valueMessage is ChatMessage.ChatMenu && newState is ChatMenuState) {
            val updated = valueMessage.copy(
                responsesIds = valueMessage.responsesIds + menuSubmission.timestamp,
                responseState = newState,
            )
            upsertMessage(updated)
        } else {
            return
        }
    }

    /**
     * Always builds Responded from the submitted fields. There is no response override, and a
     * non-ContactForm item with this id is left alone.
     */
    private fun applyOptionsPatch(
        optionsSubmission: ChatUpdate.ContactFormSubmission,
    ) {
        val valueMessage = state.findById(optionsSubmission.messageId) ?: return
        val newState = ContactFormState.Responded(
            email = optionsSubmission.email,
            message = optionsSubmission.message,
            name = optionsSubmission.name,
        )

        if (valueMessage is ChatMessage.ContactForm) {
            upsertMessage(
                valueMessage.copy(
                    responsesIds = valueMessage.responsesIds + optionsSubmission.timestamp,
                    responseState = newState,
                )
            )
        }
    }

    private fun applyRatingPatch(ratingResponse: ChatUpdate.SubmittedResponse) {
        val valueMessage = state.findById(ratingResponse.messageId) ?: return
        // A non-null comment gives CommentSent, otherwise Responded with only the index. Since
        // updateItemSender locks only CommentSent, a rating without a comment is not locked by a
        // later SENT event.
        val newState = if (ratingResponse.comment != null) {
            CustomerSatisfactionState.CommentSent(
                index = ratingResponse.index,
                comment = ratingResponse.comment,
            )
        } else {
            CustomerSatisfactionState.Responded(index = ratingResponse.index)
        }

        if (valueMessage is ChatMessage.CustomerSatisfaction) {
            upsertMessage(
                valueMessage.copy(
                    responsesIds = valueMessage.responsesIds + ratingResponse.timestamp,
                    responseState = newState,
                )
            )
        }
    }

    private fun applyFormDataPatch(
        formSubmission: ChatUpdate.FormSubmission,
        response: ResponseState?,
    ) {
        val message = state.findById(formSubmission.messageId) ?: return
        // The default Responded rebuilds each FileSelection and copies each file with its own
        // field values, giving new objects with equal contents. A null files list stays null.
        val newState: ResponseState = response
            ?: FormState.Responded(
                responses = formSubmission.responses.mapValues { (_, fileSelection) ->
                    FileSelection(
                        fileSelection.source,
                        fileSelection.name,
                        fileSelection.files?.map { selectedFile ->
                            selectedFile.copy(
                                name = selectedFile.name,
                                size = selectedFile.size,
                                checksum = selectedFile.checksum,
                                url = selectedFile.url,
                            )
                        },
                    )
                },
            )

        // Records formSubmission.responseId, not a timestamp, in responsesIds. This is the id
        // markSent matches on.
        if (message is ChatMessage.Form && newState is FormState) {
            upsertMessage(
                message.copy(
                    responsesIds = message.responsesIds + formSubmission.responseId,
                    responseState = newState,
                )
            )
        }
    }

    /**
     * Derives display flags from each item's position and its next item. Received messages and
     * attachments hide the avatar when the next item is AvatarAware and show the timestamp only
     * when last. Sent items get isLast and show details when highlighted. System messages, menus
     * and chat inputs hide the avatar when the next item is Titled, except that Locked menus and
     * inputs keep it. Example: in [X, Y], X gets isTimestampVisible false and Y true.
     */
    private fun List<ChatMessage>.recalculateProperties(): List<ChatMessage> {
        return mapIndexed { index, message ->
            val isLast = index == count() - 1

            when (message) {
                is ChatMessage.ReceivedMessage -> {
                    val nextMessage = getOrNull(index + 1)
                    message.copy(
                        isAvatarVisible = nextMessage !is AvatarAware,
                        isTimestampVisible = isLast,
                    )
                }
                is ChatMessage.ReceivedAttachment -> {
                    val nextMessage = getOrNull(index + 1)
                    message.copy(
                        isAvatarVisible = nextMessage !is AvatarAware,
                        isTimestampVisible = isLast,
                    )
                }
                is ChatMessage.SendMessage -> {
                    message.copy(
                        isLast = isLast,
                        isMessageDetailsVisible = message.messageId == highlightedMessageId,
                    )
                }
                is ChatMessage.SendAttachment -> {
                    message.copy(
                        isLast = isLast,
                        isMessageDetailsVisible = message.messageId == highlightedMessageId,
                    )
                }
                is ChatMessage.SystemReceivedMessage -> {
                    val nextMessage = getOrNull(index + 1)
                    message.copy(
                        isTimestampVisible = isLast,
                        isAvatarVisible = nextMessage !is Titled,
                    )
                }
                is ChatMessage.ChatMenu -> {
                    val nextMessage = getOrNull(index + 1)
                    val hideAvatar = when (message.responseState) {
                        is ChatMenuState.Locked -> false
                        else -> nextMessage is Titled
                    }
                    // Logs on every recalculation, so each publish through this path logs once per
                    // menu in the list.
                    Logger.debug("ChatMenu state - ${message.responseState}")
                    message.copy(
                        isAvatarVisible = !hideAvatar,
                    )
                }
                is ChatMessage.ChatInput -> {
                    Logger.debug("ChatInput state - ${message.responseState}")
                    message.copy(
                        isAvatarVisible = when (message.responseState) {
                            is ChatInputState.Locked -> true
                            else -> getOrNull(index + 1) !is Titled
                        },
                    )
                }
                is ChatMessage.CustomerSatisfaction,
                is ChatMessage.Form,
                is ChatMessage.ContactForm,
                is ChatMessage.AgentAssignmentRequested,
                is ChatMessage.AgentJoinedChat,
                is ChatMessage.AgentLeftChat,
                -> {
                    // These types have no position-dependent flags here and pass through
                    // unchanged.
                    message
                }
                else -> message
            }
        }
    }

    /**
     * Appends [item] to the current message list.
     */
    private fun appendMessage(item: ChatMessage) {
        val updated = state.messages + item
        publishState(state.copy(messages = updated.recalculateProperties()))
    }

    /**
     * Replaces the first item with the same id at its index, or appends when there is none, then
     * recalculates the whole list. Example: in [a, b, c], an updated b stays second, and a new d
     * goes after c even with an earlier timestamp, because time ordering happens only in
     * observeState.
     */
    private fun upsertMessage(item: ChatMessage) {
        val current = state.messages
        val found = state.findById(item.messageId)
        val updated = if (found == null) {
            current + item
        } else {
            val newList = current.toMutableList()
            val idx = current.indexOf(found)
            newList[idx] = item
            newList
        }
        publishState(state.copy(messages = updated.recalculateProperties()))
    }

    /**
     * A linear scan that returns the first match, so with duplicate ids every lookup here sees
     * only the earliest item.
     */
    private fun ConversationState.findById(messageId: String): ChatMessage? =
        messages.find { it.messageId == messageId }

    /**
     * Stores [newState] and emits the then current state to [stateFlow] from a coroutine
     * launched in [scope].
     */
    private fun publishState(newState: ConversationState) {
        // Set synchronously, so later lookups in the same locked call already see the new snapshot
        // before the launched emit runs.
        state = newState
        // The value reaches observers only through this launch. If scope is already cancelled, the
        // body does not run, and observers miss the update while currentState still returns it.
        scope.launch {
            stateFlow.emit(state)
        }
    }

    /**
     * Drops states whose stage is [ConversationState.Stage.UNKNOWN].
     */
    private class StateFlowFilter(
        private val upstream: Flow<ConversationState>,
    ) : Flow<ConversationState> {
        /**
         * Each collector of observeState gets its own FilteringCollector around the upstream
         * StateFlow.
         */
        override suspend fun collect(collector: FlowCollector<ConversationState>) {
            upstream.collect(
                FilteringCollector(
                    collector = collector,
                )
            )
        }

        private class FilteringCollector(
            private val collector: FlowCollector<ConversationState>,
        ) : FlowCollector<ConversationState> {
            override suspend fun emit(value: ConversationState) {
                // UNKNOWN states are skipped, not replaced, so a collector that starts while the
                // stage is UNKNOWN receives nothing until a state with another stage is published.
                if (value.stage == ConversationState.Stage.UNKNOWN) return
                collector.emit(value)
            }
        }
    }

    /**
     * Sorts the messages of every state by timestamp.
     */
    private class StateFlowMapper(
        private val upstream: Flow<ConversationState>,
    ) : Flow<ConversationState> {
        override suspend fun collect(collector: FlowCollector<ConversationState>) {
            upstream.collect(
                MappingCollector(
                    collector = collector,
                )
            )
        }

        private class MappingCollector(
            private val collector: FlowCollector<ConversationState>,
        ) : FlowCollector<ConversationState> {
            override suspend fun emit(value: ConversationState) {
                // Sorts only the copy sent downstream, on every emission. The stored state keeps
                // insertion order. sortedWith is stable, so items with equal timestamps keep their
                // list order.
                val newState = value.copy(
                    messages = value.messages.sortedWith(SortByTimestamp()),
                )
                collector.emit(newState)
            }
        }
    }

    /**
     * Orders messages by timestamp; messages without one come last.
     */
    private class SortByTimestamp : Comparator<ChatMessage> {
        override fun compare(
            o1: ChatMessage,
            o2: ChatMessage,
        ): Int {
            // A null timestamp maps to Long.MAX_VALUE, so the item sorts after every timed one.
            // Two untimed items compare equal and keep their relative order.
            val first = o1.timestamp?.let(InstantFormatter::toEpochMillis) ?: Long.MAX_VALUE
            val second = o2.timestamp?.let(InstantFormatter::toEpochMillis) ?: Long.MAX_VALUE
            return first.compareTo(second)
        }
    }
}
