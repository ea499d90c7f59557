package com.belretec.messenger.core

/**
 * Both properties are open so each subclass can redeclare them in its own data-class constructor,
 * which puts them into that subclass's equals, hashCode and copy. The base only receives the same
 * values.
 */
internal sealed class ChatItem(
    open val messageId: String,
    open val timestamp: String?
) {
    /**
     * The timestamp here is non-null, narrowing the base type. Code holding a plain ChatItem still
     * sees it as nullable.
     */
    data class Received(
        override val messageId: String,
        val avatarVisible: Boolean,
        val timestampVisible: Boolean,
        override val timestamp: String,
        override val isSeen: Boolean,
        val title: String?,
        val text: String,
        val agentInfo: Agent?,
        val contentType: String?,
    ) : ChatItem(messageId, timestamp), AvatarAware, Timestamped

    data class ReceivedAttachment(
        override val messageId: String,
        val avatarVisible: Boolean,
        val timestampVisible: Boolean,
        override val timestamp: String,
        override val isSeen: Boolean,
        val attachment: Attachment,
        val downloadState: DownloadStatus,
        val agentInfo: Agent?,
    ) : ChatItem(messageId, timestamp), AvatarAware, Timestamped

    /**
     * This has avatarVisible but is not AvatarAware. Code that handles avatars through that
     * interface skips it.
     */
    data class SystemReceived(
        override val messageId: String,
        override val timestamp: String,
        override val isSeen: Boolean,
        val timestampVisible: Boolean,
        val avatarVisible: Boolean,
        val title: String?,
        val text: String,
        val contentType: String?,
    ) : ChatItem(messageId, timestamp), TextItem, Timestamped

    data class CustomerSatisfaction(
        override val messageId: String,
        override val responsesIds: List<String>,
        override val state: CustomerSatisfactionState,
        override val isSeen: Boolean,
        override val timestamp: String?,
        val ratingType: RatingType,
        val agentInfo: Agent,
        val ratingQuestion: String,
        val followUpQuestion: String,
        val inputFieldHint: String,
        val thankYouMessage: String,
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped {
        /**
         * Unrated holds nothing. Responded holds only the index. CommentSent and Locked hold both
         * the index and the comment.
         */
        internal sealed class CustomerSatisfactionState : Respondable.ResponseState {
            object Unrated : CustomerSatisfactionState()

            data class Responded(val index: Int) : CustomerSatisfactionState()

            data class CommentSent(val index: Int, val comment: String) : CustomerSatisfactionState()

            data class Locked(val index: Int, val comment: String) : CustomerSatisfactionState()
        }
    }

    data class ContactForm(
        override val messageId: String,
        override val responsesIds: List<String>,
        override val timestamp: String?,
        override val state: ContactFormState,
        override val isSeen: Boolean,
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped {
        /**
         * Responded and Locked hold the same fields. Only message is required, while email and
         * name may be null.
         */
        internal sealed class ContactFormState : Respondable.ResponseState {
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

    data class ChatMenu(
        override val messageId: String,
        override val responsesIds: List<String>,
        override val timestamp: String,
        val avatarVisible: Boolean,
        val timestampVisible: Boolean,
        override val state: ChatMenuState,
        override val isSeen: Boolean,
        val title: String?,
        val message: String,
        val options: List<ChatMenuOption>,
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped, TextItem {
        /**
         * Responded and Locked keep the chosen option id. Closed and Expired are objects, so no
         * choice is recorded for them.
         */
        internal sealed class ChatMenuState : Respondable.ResponseState {
            object Pending : ChatMenuState()

            data class Responded(val chosenOptionId: String) : ChatMenuState()

            data class Locked(val chosenOptionId: String) : ChatMenuState()

            object Closed : ChatMenuState()

            object Expired : ChatMenuState()
        }
    }

    data class ChatInput(
        override val messageId: String,
        override val responsesIds: List<String>,
        override val timestamp: String,
        val avatarVisible: Boolean,
        val timestampVisible: Boolean,
        override val state: ChatInputState,
        override val isSeen: Boolean,
        val message: String,
        val label: String,
        val placeholder: String?,
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped, TextItem {
        internal sealed class ChatInputState : Respondable.ResponseState {
            object Pending : ChatInputState()

            data class Responded(val answer: String) : ChatInputState()

            data class Locked(val answer: String) : ChatInputState()

            object Closed : ChatInputState()

            object Expired : ChatInputState()
        }
    }

    data class Form(
        override val messageId: String,
        override val timestamp: String?,
        override val isSeen: Boolean,
        override val responsesIds: List<String>,
        override val state: FormState,
        val labels: FormContent?,
        val fields: List<FormField>,
        val preSubmit: PreSubmit?,
        val formId: String,
        val formVersion: Int?
    ) : ChatItem(messageId, timestamp), Respondable, Timestamped {
        /**
         * Responded, Locked and Failure all carry the responses map, so a failed submission keeps
         * what was entered. Expired carries none.
         */
        internal sealed class FormState : Respondable.ResponseState {
            object Pending : FormState()

            data class Responded(val responses: Map<String, FileSelection>) : FormState()

            data class Locked(val responses: Map<String, FileSelection>) : FormState()

            data class Failure(val responses: Map<String, FileSelection>) : FormState()

            object Expired : FormState()
        }
    }

    /**
     * Outgoing items implement InputState instead of Timestamped, so they have no isSeen. Their
     * timestamp may be null.
     */
    data class Send(
        override val messageId: String,
        override val deliveryState: DeliveryState,
        override val isMessageDetailsVisible: Boolean,
        override val timestamp: String?,
        val text: String,
        val isLast: Boolean,
    ) : ChatItem(messageId, timestamp), InputState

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
     * These agent events implement no extra interface and have no seen flag.
     */
    data class AgentAssignmentRequested(
        override val messageId: String,
        override val timestamp: String?,
    ) : ChatItem(messageId, timestamp)

    data class AgentJoinedChat(
        override val messageId: String,
        override val timestamp: String?,
        val agentInfo: Agent,
    ) : ChatItem(messageId, timestamp)

    data class AgentLeftChat(
        override val messageId: String,
        override val timestamp: String?,
        val agentInfo: Agent,
    ) : ChatItem(messageId, timestamp)

    // The unread-messages divider uses a fixed id instead of a message id.
    data class NewUnreadMessages(
        override val timestamp: String?,
    ) : ChatItem("NewUnreadMessages", timestamp)
}
