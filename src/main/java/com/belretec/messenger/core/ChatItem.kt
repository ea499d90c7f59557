/*
 * Models each row of a chat transcript as data classes under one sealed base that carries a
 * message id and an optional timestamp. Received rows carry content and seen flags. Respondable
 * rows pair a list of response ids with a nested sealed state that records how far their answer
 * has got. Customer rows implement InputState with a delivery state, and event rows record agents
 * arriving, leaving or being requested. Because the hierarchy is sealed, a when over a ChatItem
 * can be exhaustive. Rows are data classes, so a change is made by copying a row with new values.
 */
package com.belretec.messenger.core

/**
 * Some subclasses narrow timestamp to a non-null String through this open val while others keep it
 * nullable, so code reading it through ChatItem must still handle null.
 */
sealed class ChatItem(
    open val messageId: String,
    open val timestamp: String?
) {
    /**
     * isAvatarVisible and isSeen override interface members, while isTimestampVisible is the row's
     * own field; agentInfo may be null, so the row can exist without sender details.
     */
    data class ReceivedMessage(
        override val messageId: String,
        override val isAvatarVisible: Boolean,
        val isTimestampVisible: Boolean,
        override val timestamp: String,
        override val isSeen: Boolean,
        val title: String?,
        val text: String,
        val agentInfo: ParticipantInfo?,
        val contentType: String?,
    ) : ChatItem(messageId, timestamp), AvatarAware, Timestamped

    /**
     * The download state travels with the row, so download progress is shown by copying the row
     * with a new downloadState.
     */
    data class ReceivedAttachment(
        override val messageId: String,
        override val isAvatarVisible: Boolean,
        val isTimestampVisible: Boolean,
        override val timestamp: String,
        override val isSeen: Boolean,
        val attachment: Attachment,
        val downloadState: DownloadStatus,
        val agentInfo: ParticipantInfo?,
    ) : ChatItem(messageId, timestamp), AvatarAware, Timestamped

    /**
     * This has isAvatarVisible but is not AvatarAware. Code that handles avatars through that
     * interface skips it.
     */
    data class SystemReceivedMessage(
        override val messageId: String,
        override val timestamp: String,
        override val isSeen: Boolean,
        val isTimestampVisible: Boolean,
        val isAvatarVisible: Boolean,
        val title: String?,
        val text: String,
        val contentType: String?,
    ) : ChatItem(messageId, timestamp), TextItem, Timestamped

    /**
     * Unlike received rows, agentInfo is required here and timestamp may be null; the row carries
     * every text the rating flow shows, from question to thank-you.
     */
    data class CustomerSatisfaction(
        override val messageId: String,
        override val responsesIds: List<String>,
        override val responseState: CustomerSatisfactionState,
        override val isSeen: Boolean,
        override val timestamp: String?,
        val ratingType: RatingType,
        val agentInfo: ParticipantInfo,
        val ratingQuestion: String,
        val followUpQuestion: String,
        val inputFieldHint: String,
        val thankYouMessage: String,
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped {
        /**
         * Unrated is a singleton object with no index. Each later state keeps the chosen index,
         * and CommentSent and Locked add the comment, so locking keeps both the rating and the
         * comment.
         */
        sealed class CustomerSatisfactionState : Respondable.ResponseState {
            object Unrated : CustomerSatisfactionState()

            data class Responded(val index: Int) : CustomerSatisfactionState()

            data class CommentSent(val index: Int, val comment: String) : CustomerSatisfactionState()

            data class Locked(val index: Int, val comment: String) : CustomerSatisfactionState()
        }
    }

    /**
     * The row holds no form text of its own, only ids and the answer state.
     */
    data class ContactForm(
        override val messageId: String,
        override val responsesIds: List<String>,
        override val timestamp: String?,
        override val responseState: ContactFormState,
        override val isSeen: Boolean,
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped {
        /**
         * Responded and Locked have the same three fields, with email and name optional, so
         * locking copies the answer over unchanged.
         */
        sealed class ContactFormState : Respondable.ResponseState {
            object Pending : ContactFormState()

            data class Responded(
                val message: String,
                val email: String?,
                val name: String?,
            ) : ContactFormState()

            data class Locked(
                val message: String,
                val email: String?,
                val name: String?,
            ) : ContactFormState()
        }
    }

    /**
     * Unlike the rating and contact rows, timestamp is non-null here; options holds the choices
     * offered, and the chosen one is named by id in the state.
     */
    data class ChatMenu(
        override val messageId: String,
        override val responsesIds: List<String>,
        override val timestamp: String,
        val isAvatarVisible: Boolean,
        val isTimestampVisible: Boolean,
        override val responseState: ChatMenuState,
        override val isSeen: Boolean,
        val title: String?,
        val message: String,
        val options: List<ChatMenuOption>,
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped, TextItem {
        /** The menu's id, which its answer names. */
        val menuId: String get() = messageId

        /**
         * Responded and Locked keep chosenOptionId, while Closed and Expired are objects that
         * carry no choice, so reaching them keeps no answer.
         */
        sealed class ChatMenuState : Respondable.ResponseState {
            object Pending : ChatMenuState()

            data class Responded(val chosenOptionId: String) : ChatMenuState()

            data class Locked(val chosenOptionId: String) : ChatMenuState()

            object Closed : ChatMenuState()

            object Expired : ChatMenuState()
        }
    }

    /**
     * label is required and placeholder optional; the answer itself lives only in the state.
     */
    data class ChatInput(
        override val messageId: String,
        override val responsesIds: List<String>,
        override val timestamp: String,
        val isAvatarVisible: Boolean,
        val isTimestampVisible: Boolean,
        override val responseState: ChatInputState,
        override val isSeen: Boolean,
        val message: String,
        val label: String,
        val placeholder: String?,
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped, TextItem {
        /**
         * Same stages as the menu state, but the answer is free text held in Responded and Locked.
         */
        sealed class ChatInputState : Respondable.ResponseState {
            object Pending : ChatInputState()

            data class Responded(val answer: String) : ChatInputState()

            data class Locked(val answer: String) : ChatInputState()

            object Closed : ChatInputState()

            object Expired : ChatInputState()
        }
    }

    /**
     * labels, preSubmit and formVersion may be null, while formId and fields are always present,
     * so a form without labels or a version still renders its fields.
     */
    data class FormItem(
        override val messageId: String,
        override val timestamp: String?,
        override val isSeen: Boolean,
        override val responsesIds: List<String>,
        override val responseState: FormState,
        val labels: FormContent?,
        val fields: List<FormFieldSpec>,
        val preSubmit: PreSubmitForm?,
        val formId: String,
        val formVersion: Int?
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped {
        /**
         * Responded, Locked and Failed all carry the responses map, so a failed submission keeps
         * what was entered. Expired carries none.
         */
        sealed class FormState : Respondable.ResponseState {
            object Pending : FormState()

            data class Responded(val responses: Map<String, FileSelection>) : FormState()

            data class Locked(val responses: Map<String, FileSelection>) : FormState()

            data class Failed(val responses: Map<String, FileSelection>) : FormState()

            object Expired : FormState()
        }
    }

    /**
     * Implements InputState through deliveryState and isMessageDetailsVisible; the attachment
     * defaults to null, so plain text rows leave it out.
     */
    data class CustomerMessageItem(
        override val messageId: String,
        override val deliveryState: DeliveryState,
        override val isMessageDetailsVisible: Boolean,
        override val timestamp: String?,
        val text: String,
        val isLast: Boolean,
        val attachment: Attachment? = null,
    ) : ChatItem(messageId, timestamp), InputState {
        /** The sent-image row's flags: the customer's rows are outgoing; the row reads isCompact as its details shown. */
        val isOutgoing: Boolean get() = true
        val isCompact: Boolean get() = isMessageDetailsVisible

        /** A text message, the only kind the Java callers make. */
        constructor(
            messageId: String,
            deliveryState: DeliveryState,
            isMessageDetailsVisible: Boolean,
            timestamp: String?,
            text: String,
            isLast: Boolean,
        ) : this(messageId, deliveryState, isMessageDetailsVisible, timestamp, text, isLast, null)
    }

    /**
     * Unlike CustomerMessageItem, the attachment is required and pairs a delivery state with a
     * download state.
     */
    data class SendAttachment(
        override val messageId: String,
        override val deliveryState: DeliveryState,
        override val isMessageDetailsVisible: Boolean,
        override val timestamp: String?,
        val attachment: Attachment,
        val downloadState: DownloadStatus,
        val isLast: Boolean,
    ) : ChatItem(messageId, timestamp), InputState

    /**
     * An event row with only an id and a timestamp; it implements no interface, so it has no seen
     * flag.
     */
    data class AgentAssignmentRequested(
        override val messageId: String,
        override val timestamp: String?,
    ) : ChatItem(messageId, timestamp)

    /**
     * agentInfo is required, so a join row always names the agent.
     */
    data class AgentJoinedChat(
        override val messageId: String,
        override val timestamp: String?,
        val agentInfo: ParticipantInfo,
    ) : ChatItem(messageId, timestamp)

    /**
     * As with joining, the agent's info is required.
     */
    data class AgentLeftChat(
        override val messageId: String,
        override val timestamp: String?,
        val agentInfo: ParticipantInfo,
    ) : ChatItem(messageId, timestamp)

    // The unread-messages divider uses a fixed id instead of a message id.
    data class NewUnreadMessages(
        override val timestamp: String?,
    ) : ChatItem("NewUnreadMessages", timestamp)

    // Kotlin callers name these rows by these names
    typealias SendMessage = CustomerMessageItem
    typealias RatingItem = CustomerSatisfaction
    typealias Form = FormItem
}

/**
 * The conversation code calls a chat row a ChatMessage.
 */
typealias ChatMessage = ChatItem
