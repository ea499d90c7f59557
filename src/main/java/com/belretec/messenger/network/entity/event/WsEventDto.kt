/*
 * Declares the JSON shapes of the event messages this client exchanges, as a sealed hierarchy in
 * which every subtype carries a string id. Moshi-generated adapters read and write these classes,
 * and @Json names map snake_case keys such as conversation_id onto Kotlin properties. Status
 * events such as ConversationStarted, AgentAssigned or MessageSeen expose a getter that copies
 * their payload into the matching ConversationEvent. DeliverMessage carries chat content in both
 * directions: toMessageEvent turns its sender and one of many payload variants into a
 * MessageEvent, and fromMessageEvent builds the outgoing form of a message or customer response.
 * Strings received for enum-like values are matched against the domain enums' value fields, mostly
 * falling back to a default rather than failing.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.ChatMenuOption
import com.belretec.messenger.core.ConversationEvent
import com.belretec.messenger.core.ConversationEvent.MessageEvent
import com.belretec.messenger.core.FormFieldSpec as FormField
import com.belretec.messenger.core.FormFieldValidation
import com.belretec.messenger.core.FileSelection
import com.belretec.messenger.core.FileState
import com.belretec.messenger.core.FormAttachment
import com.belretec.messenger.core.FormLabels
import com.belretec.messenger.core.IdentificationKind
import com.belretec.messenger.core.Logger
import com.belretec.messenger.core.PreSubmitForm
import com.belretec.messenger.core.RatingType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Every subtype overrides id and passes it up, so code holding a WsEventDto can read the id
 * without knowing the subtype. All subtypes but CommandExecutionFailed default it to
 * UUID.randomUUID().toString(), so an event built without an id gets a fresh random one, and
 * Moshi's generated adapter uses that default when the key is absent.
 */
sealed class WsEventDto(
    open val id: String
) {

    /**
     * Holds identification details in its payload and has no getter converting it into a
     * ConversationEvent.
     */
    @JsonClass(generateAdapter = true)
    data class IdentifyMe(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {
        /**
         * Only type is required; name, email and token default to null, so the generated adapter
         * accepts JSON that omits any of them.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
                val type: String,
                val name: String? = null,
                val email: String? = null,
                val token: String? = null
        )
    }

    /**
     * Holds nothing but its id, so data class equality makes two instances equal exactly when
     * their ids match.
     */
    @JsonClass(generateAdapter = true)
    data class IdentityVerified(
            override val id: String = UUID.randomUUID().toString()

    ) : WsEventDto(id)

    /**
     * Like Pong it carries only an id, but it has no getter turning it into a domain event.
     */
    @JsonClass(generateAdapter = true)
    data class Ping(override val id: String = UUID.randomUUID().toString()) : WsEventDto(id)

    @JsonClass(generateAdapter = true)
    data class Pong(override val id: String = UUID.randomUUID().toString()) : WsEventDto(id) {

        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.Pong
            get() = ConversationEvent.Pong(id)
    }

    /**
     * Has no conversion getter; origin is the one required payload key.
     */
    @JsonClass(generateAdapter = true)
    data class StartConversation(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {

        /**
         * language and timestamp are nullable but have no defaults, so callers must pass null
         * explicitly.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
                val origin: String,
                val language: String?,
                @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * Identifies the conversation only through conversation_id in its payload, and has no getter
     * converting it into a domain event.
     */
    @JsonClass(generateAdapter = true)
    data class EndConversation(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * Unlike the other status events, kind sits beside payload at the top level of the JSON rather
     * than inside it, and it is required, so decoding fails without it.
     */
    @JsonClass(generateAdapter = true)
    data class ConversationEnded(
            override val id: String = UUID.randomUUID().toString(),
            val kind: String,
            val payload: Payload
    ) : WsEventDto(id) {

        /**
         * kind is compared with each EndKind's value in declaration order and the first match
         * wins; any string that no EndKind carries falls back to NON_TERMINAL instead of failing.
         */
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.ConversationEnded
            get() {
                // Unlike the event id, the domain event's conversationId is taken from the
                // payload.
                return ConversationEvent.ConversationEnded(
                    conversationId = payload.conversationId,
                    timestamp = payload.timestamp,
                    endKind = ConversationEvent.ConversationEnded.EndKind.values().firstOrNull { it.value == kind } ?: ConversationEvent.ConversationEnded.EndKind.NON_TERMINAL
                )
            }

        /**
         * timestamp may be null or absent and is passed to the domain event unchanged as a
         * nullable string.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * org_name is a required non-null key, so Moshi rejects a ConversationStarted whose payload
     * lacks it or holds null.
     */
    @JsonClass(generateAdapter = true)
    data class ConversationStarted(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {

        /**
         * Copies the three payload fields; this event's own id is not carried over.
         */
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.ConversationStarted
            get() =
                ConversationEvent.ConversationStarted(
                conversationId = payload.conversationId,
                timestamp = payload.timestamp,
                organizationName = payload.organizationName
            )

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "org_name") val organizationName: String,
                @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * Its payload has the same shape as MessagingDisallowed and AgentAssignmentRequested; only the
     * domain type it produces differs.
     */
    @JsonClass(generateAdapter = true)
    data class MessagingAllowed(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {
        /**
         * As in the other status events here, the domain conversationId is the payload's, not
         * this event's own id.
         */
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.MessagingAllowed
            get() =
            ConversationEvent.MessagingAllowed(
                conversationId = payload.conversationId,
                timestamp = payload.timestamp
            )

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * Mirrors MessagingAllowed field for field; the two differ only in the domain event they
     * produce.
     */
    @JsonClass(generateAdapter = true)
    data class MessagingDisallowed(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.MessagingDisallowed
            get() = ConversationEvent.MessagingDisallowed(
                conversationId = payload.conversationId,
                timestamp = payload.timestamp
            )

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * Carries no agent details, only the conversation and time, unlike AgentAssigned.
     */
    @JsonClass(generateAdapter = true)
    data class AgentAssignmentRequested(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.AgentAssignmentRequested
            get() = ConversationEvent.AgentAssignmentRequested(
                conversationId = payload.conversationId,
                timestamp = payload.timestamp
            )

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class AgentAssigned(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {
        /**
         * payload.id is the agent's id and becomes agentId; the domain conversationId is the payload's.
         */
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.AgentAssigned
            get() = ConversationEvent.AgentAssigned(
                agentId = payload.id,
                name = payload.name,
                avatarUrl = payload.avatarUrl,
                conversationId = payload.conversationId,
                timestamp = payload.timestamp
            )

        /**
         * name is required while avatar_url may be null, so an assignment without a name fails to
         * decode but one without an avatar does not.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
                val id: String,
                val name: String,
                @Json(name = "avatar_url") val avatarUrl: String?,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?
        )
    }

    /**
     * Unlike most status payloads here, both timestamp and agent_id are non-null, so decoding
     * fails when either is missing.
     */
    @JsonClass(generateAdapter = true)
    data class AgentUnassigned(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {
        /**
         * agentId comes from the payload's agent_id key rather than from any id of the event
         * itself.
         */
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.AgentUnassigned
            get() = ConversationEvent.AgentUnassigned(
                conversationId = payload.conversationId,
                timestamp = payload.timestamp,
                agentId = payload.agentId
            )

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String,
                @Json(name = "agent_id") val agentId: String
        )
    }

    /**
     * sender and payload are both nullable, so JSON where either is missing or null still decodes;
     * toMessageEvent then returns null for such an event instead of throwing.
     */
    @JsonClass(generateAdapter = true)
    data class DeliverMessage(
            override val id: String = UUID.randomUUID().toString(),
            val sender: Sender?,
            val payload: Payload?
    ) : WsEventDto(id) {
        /**
         * Callers must handle a null result. The body runs inside run, an inline lambda, so the
         * return statements in the null branches below leave the getter itself with null.
         */
        @get:JvmName("toMessageEvent")
        val toMessageEvent: MessageEvent?
            get() = run {
                // Binding sender to localSender gives the when a stable value to smart-cast, so
                // agentId can be read in the Agent branch. User and System map to fixed domain
                // objects, and only an agent keeps an id.
                val sender = when (val localSender = sender) {
                    is Sender.Agent -> MessageEvent.Sender.Agent(localSender.agentId)
                    is Sender.User -> MessageEvent.Sender.Customer
                    is Sender.System -> MessageEvent.Sender.System
                    // A null sender stops the conversion before the payload is looked at: a
                    // message naming the event id is passed to Logger.e and the getter returns
                    // null.
                    null -> {
                        Logger.e("Unsupported sender for deliver message event with id $id")
                        return null
                    }
                }

                // Each payload variant maps field by field onto its MessageEvent counterpart,
                // using the sender chosen above. Only the customer satisfaction branch can throw:
                // a rating_type matching no RatingType value raises IllegalStateException through
                // error(). In the FormResponse branch a field type is matched by string value, an
                // unmatched one becomes TEXT_FIELD and a null type stays null, and every received
                // file is marked FileState.Done.
                when (payload) {
                    is Payload.Text -> MessageEvent.TextMessage(
                        messageId = payload.messageId,
                        conversationId = payload.conversationId,
                        sender = sender,
                        title = payload.content.title,
                        text = payload.content.text,
                        contentType = payload.content.contentType,
                        timestamp = payload.timestamp
                    )
                    is Payload.Attachment -> MessageEvent.AttachmentMessage(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        sender = sender,
                        url = payload.content.url,
                        name = payload.content.name,
                        contentType = payload.content.contentType,
                        size = payload.content.size,
                        checksum = payload.content.checksum,
                        timestamp = payload.timestamp
                    )
                    is Payload.CustomerSatisfactionRequest -> MessageEvent.CustomerSatisfactionRequest(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        sender = sender,
                        timestamp = payload.timestamp,
                        ratingType = RatingType.values().firstOrNull { it.value == payload.content.ratingType } ?: error("Unexpected rating type for customer satisfaction request"),
                        ratingQuestion = payload.content.ratingQuestion,
                        thankYouMessage = payload.content.thankYouMessage,
                        followUpQuestion = payload.content.followUpQuestion,
                        inputFieldHint = payload.content.inputFieldHint
                    )
                    is Payload.CustomerSatisfactionResponse -> MessageEvent.CustomerSatisfactionResponse(
                        conversationId = payload.conversationId,
                        replyToMessageWithId = payload.content.replyToMessageId,
                        messageId = payload.messageId,
                        sender = sender,
                        timestamp = payload.timestamp,
                        score = payload.content.score,
                        comment = payload.content.comment
                    )
                    is Payload.ContactFormRequest -> MessageEvent.ContactFormRequest(
                        conversationId = payload.conversationId,
                        timestamp = payload.timestamp,
                        sender = sender,
                        messageId = payload.messageId
                    )
                    is Payload.ContactFormResponse -> MessageEvent.ContactFormResponse(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        sender = sender,
                        timestamp = payload.timestamp,
                        replyToMessageWithId = payload.content.replyToMessageId,
                        message = payload.content.message,
                        email = payload.content.email,
                        name = payload.content.name
                    )
                    is Payload.ChatMenuRequest -> MessageEvent.ChatMenuRequest(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        sender = sender,
                        timestamp = payload.timestamp,
                        title = payload.content.title,
                        message = payload.content.message,
                        options = payload.content.options.map {
                            // This ChatMenuOption is the imported core class, since at this scope
                            // the nested wire class of the same name is not visible. Each option
                            // gets display style Button.Action because the wire option has only an
                            // id and a label; an empty options list gives an empty list.
                            ChatMenuOption(
                                id = it.id,
                                label = it.label,
                                displayAs = ChatMenuOption.Button.Action
                            )
                        }
                    )
                    is Payload.ChatMenuResponse -> MessageEvent.ChatMenuResponse(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        sender = sender,
                        timestamp = payload.timestamp,
                        replyToMessageWithId = payload.content.replyToMessageId,
                        chosenOptionId = payload.content.chosenOptionId
                    )
                    is Payload.ChatInputRequest -> MessageEvent.ChatInputRequest(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        sender = sender,
                        timestamp = payload.timestamp,
                        message = payload.content.message,
                        label = payload.content.label,
                        placeholder = payload.content.placeholder
                    )
                    is Payload.ChatInputResponse -> MessageEvent.ChatInputResponse(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        sender = sender,
                        timestamp = payload.timestamp,
                        replyToMessageWithId = payload.content.replyToMessageId,
                        answer = payload.content.answer
                    )
                    is Payload.FormRequest -> MessageEvent.FormRequest(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        formId = payload.content.id,
                        sender = sender,
                        timestamp = payload.timestamp,
                        labels = payload.content.labels,
                        fields = payload.content.fields.map {
                            // Validations are converted before the field because every field type
                            // takes the same list. The when over the sealed Validation classes is
                            // exhaustive, so a new Validation subclass will not compile until it
                            // is mapped here.
                            val validations = it.validations.map { validation ->
                                when (validation) {
                                    is Payload.FormRequest.Validation.Regex -> FormFieldValidation.Regex(validation.errorMessage, validation.value)
                                    is Payload.FormRequest.Validation.Required -> FormFieldValidation.Required(validation.errorMessage)
                                    is Payload.FormRequest.Validation.MaxSingleFileSize -> FormFieldValidation.MaxSingleFileSize(validation.errorMessage, validation.limit)
                                    is Payload.FormRequest.Validation.MaxTotalFilesSize -> FormFieldValidation.MaxTotalFilesSize(validation.errorMessage, validation.limit)
                                    is Payload.FormRequest.Validation.MimeTypes -> FormFieldValidation.MimeTypes(validation.errorMessage, validation.validMimeTypes)
                                }
                            }
                            // The branch picks the domain field class, so type is never copied.
                            // Select becomes FormField.FieldModel and keeps its options, and Files
                            // passes uploadFailedWarning on as warning.
                            when (it) {
                                is Payload.FormRequest.Field.TextField -> FormField.TextField(
                                    key = it.key,
                                    label = it.label,
                                    placeholder = it.placeholder,
                                    validations = validations
                                )
                                is Payload.FormRequest.Field.TextArea -> FormField.TextArea(
                                    key = it.key,
                                    label = it.label,
                                    placeholder = it.placeholder,
                                    validations = validations
                                )
                                is Payload.FormRequest.Field.Email -> FormField.Email(
                                    key = it.key,
                                    label = it.label,
                                    placeholder = it.placeholder,
                                    validations = validations
                                )
                                is Payload.FormRequest.Field.Select -> FormField.FieldModel(
                                    key = it.key,
                                    label = it.label,
                                    placeholder = it.placeholder,
                                    validations = validations,
                                    options = it.options
                                )
                                is Payload.FormRequest.Field.Files -> FormField.Files(
                                    key = it.key,
                                    placeholder = it.placeholder,
                                    label = it.label,
                                    validations = validations,
                                    description = it.description,
                                    warning = it.uploadFailedWarning,
                                    addFileLabel = it.addFileLabel
                                )
                            }
                        },
                        preSubmit = payload.content.preSubmit?.let {
                            // Built only when the form has a preSubmit block; otherwise the domain
                            // preSubmit stays null. Each button action is matched by its string
                            // against PreSubmitForm.Action, and one with no match becomes
                            // ACTION_CANCEL.
                            PreSubmitForm(
                                question = it.confirmation.question,
                                buttons = it.confirmation.buttons.map { button ->
                                    PreSubmitForm.Button(
                                        label = button.label,
                                        action = PreSubmitForm.Action.values().firstOrNull { action -> action.value == button.action.value } ?: PreSubmitForm.Action.ACTION_CANCEL
                                    )
                                }
                            )
                        },
                        formVersion = payload.content.formVersion
                    )
                    is Payload.FormResponse -> MessageEvent.FormResponse(
                        conversationId = payload.conversationId,
                        messageId = payload.messageId,
                        formId = payload.content.id,
                        sender = sender,
                        timestamp = payload.timestamp,
                        replyToMessageWithId = payload.content.replyToMessageId,
                        formVersion = payload.content.formVersion,
                        fields = payload.content.fields.mapValues { (_, value) ->
                            FileSelection(
                                value.type?.let { type -> FormField.Type.values().firstOrNull { it.value == type.value } ?: FormField.Type.TEXT_FIELD },
                                value.value,
                                value.files?.map { file ->
                                    FormAttachment(file.url, file.name, file.size, checksum = file.checksum, url = file.url, mimeType = file.contentType, status = FileState.Done)
                                }
                            )
                        }
                    )
                    // A null payload is handled like a null sender: a message with the event id
                    // goes to Logger.e and the getter returns null.
                    null -> {
                        Logger.e("Unsupported payload for deliver message event with id $id")
                        return null
                    }
                }
            }

        companion object {
            // Builds the outgoing event for a message sent by the SDK; only responses can be sent
            fun fromMessageEvent(value: MessageEvent): DeliverMessage {
                // Both vals are assigned exactly once in each branch that does not throw, which
                // the compiler checks as definite assignment, so a new MessageEvent subtype must
                // set both or throw.
                val messageSender: MessageEvent.Sender
                val payload: Payload
                when (value) {
                    is MessageEvent.AttachmentMessage -> {
                        // Text and attachment messages keep their own sender, so one built for an
                        // agent or the system is sent with that sender; every response type below
                        // sends as Customer.
                        messageSender = value.sender
                        // Arguments are positional in Payload.Attachment's order: message id,
                        // conversation id, content, timestamp. Swapping the two ids would still
                        // compile but put each in the other's field.
                        payload = Payload.Attachment(
                            value.messageId,
                            value.conversationId,
                            Payload.Attachment.Content(value.url, value.name, value.contentType, value.size, value.checksum),
                            value.timestamp
                        )
                    }
                    is MessageEvent.TextMessage -> {
                        messageSender = value.sender
                        // title and contentType may be null; the message's timestamp is copied.
                        payload = Payload.Text(
                            value.messageId,
                            value.conversationId,
                            Payload.Text.Content(value.title, value.text, value.contentType),
                            value.timestamp
                        )
                    }
                    is MessageEvent.CustomerSatisfactionResponse -> {
                        // The sender is fixed to Customer whatever sender the domain event holds.
                        messageSender = MessageEvent.Sender.Customer
                        // Among the response types, only this one copies the message's timestamp;
                        // the others below pass null.
                        payload = Payload.CustomerSatisfactionResponse(
                            value.messageId,
                            value.conversationId,
                            Payload.CustomerSatisfactionResponse.Content(value.replyToMessageWithId, value.score, value.comment),
                            value.timestamp
                        )
                    }
                    is MessageEvent.ContactFormResponse -> {
                        messageSender = MessageEvent.Sender.Customer
                        // timestamp is null here; Moshi leaves null values out of its output
                        // unless serializeNulls is enabled.
                        payload = Payload.ContactFormResponse(
                            value.messageId,
                            value.conversationId,
                            Payload.ContactFormResponse.Content(value.replyToMessageWithId, value.message, value.email, value.name),
                            null
                        )
                    }
                    is MessageEvent.ChatMenuResponse -> {
                        messageSender = MessageEvent.Sender.Customer
                        // Both the replied-to message id and the chosen option id come straight
                        // from the domain response.
                        payload = Payload.ChatMenuResponse(
                            value.messageId,
                            value.conversationId,
                            Payload.ChatMenuResponse.Content(value.replyToMessageWithId, value.chosenOptionId),
                            null
                        )
                    }
                    is MessageEvent.ChatInputResponse -> {
                        messageSender = MessageEvent.Sender.Customer
                        // The answer is sent as the free text the domain response holds, tied to
                        // its request by the reply id.
                        payload = Payload.ChatInputResponse(
                            value.messageId,
                            value.conversationId,
                            Payload.ChatInputResponse.Content(value.replyToMessageWithId, value.answer),
                            null
                        )
                    }
                    is MessageEvent.FormResponse -> {
                        messageSender = MessageEvent.Sender.Customer
                        // Each field keeps its key. The domain type is matched by string against
                        // Payload.FormRequest.Field.Type, and both a null type and one with no
                        // match give a null type, unlike the decoding direction, which falls back
                        // to TEXT_FIELD.
                        val fields = value.fields.mapValues { (_, field) ->
                            val type = field.type?.value?.let { typeValue ->
                                Payload.FormRequest.Field.Type.values().firstOrNull { it.value == typeValue }
                            }
                            // A null checksum or url is sent as an empty string because the wire
                            // File requires both; a field without files keeps files null.
                            Payload.FormResponse.ResponseField(
                                type,
                                field.value,
                                field.files?.map { file ->
                                    Payload.FormResponse.File(file.checksum.orEmpty(), file.size, file.url.orEmpty(), file.contentType, file.name)
                                }
                            )
                        }
                        // formId is sent as Content.id and formVersion is copied even when null.
                        payload = Payload.FormResponse(
                            value.messageId,
                            value.conversationId,
                            Payload.FormResponse.Content(value.formId, value.replyToMessageWithId, fields, value.formVersion),
                            null
                        )
                    }
                    is MessageEvent.FormRequest,
                    is MessageEvent.ChatInputRequest,
                    is MessageEvent.ChatMenuRequest,
                    is MessageEvent.ContactFormRequest,
                    is MessageEvent.CustomerSatisfactionRequest -> throw IllegalStateException("SDK can't send $value")
                }
                // Only branches that set both vals get here, because request types threw
                // IllegalStateException above. The domain sender maps back to a wire Sender, and
                // Agent keeps its id.
                val sender = when (messageSender) {
                    is MessageEvent.Sender.Agent -> Sender.Agent(messageSender.id)
                    // Each call creates a new User, but User's equals treats every instance as
                    // equal, so comparisons do not depend on identity.
                    MessageEvent.Sender.Customer -> Sender.User()
                    MessageEvent.Sender.System -> Sender.System()
                }
                // id is left to its default, so each call yields a new random UUID; converting the
                // same message twice gives two events with different ids.
                return DeliverMessage(sender = sender, payload = payload)
            }
        }

        /**
         * Three wire shapes: Agent holds an id under agent_id, while User and System carry no
         * data.
         */
        sealed class Sender {
            @JsonClass(generateAdapter = true)
            data class Agent(
                @Json(name = "agent_id")
                val agentId: String
            ) : Sender()

            /**
             * A plain class with no properties, so equals and hashCode are written by hand to make
             * all instances equal.
             */
            @JsonClass(generateAdapter = true)
            class User : Sender() {
                override fun equals(other: Any?): Boolean = other is User

                /**
                 * Uses the class object's hash so it agrees with equals: any two Users hash alike.
                 */
                override fun hashCode(): Int = User::class.java.hashCode()
            }

            @JsonClass(generateAdapter = true)
            class System : Sender() {
                override fun equals(other: Any?): Boolean = other is System

                override fun hashCode(): Int = System::class.java.hashCode()
            }
        }

        /**
         * timestamp is declared here and overridden by each variant, so code can read it from any
         * Payload without a when.
         */
        sealed class Payload(open val timestamp: String?) {

            @JsonClass(generateAdapter = true)
            data class Text(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                @JsonClass(generateAdapter = true)
                data class Content(
                    val title: String?,
                    val text: String,
                    val contentType: String?
                )
            }

            @JsonClass(generateAdapter = true)
            data class Attachment(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * All five fields are required, so an attachment lacking, for example, checksum or
                 * size fails to decode; size is a Long.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    val url: String,
                    val name: String,
                    @Json(name = "content_type") val contentType: String,
                    val size: Long,
                    val checksum: String
                )
            }

            @JsonClass(generateAdapter = true)
            data class CustomerSatisfactionRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * All five strings are required. followup_question_placeholder_text is read into
                 * inputFieldHint, and rating_type is resolved against RatingType later in
                 * toMessageEvent.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "rating_type") val ratingType: String,
                    @Json(name = "rating_question") val ratingQuestion: String,
                    @Json(name = "followup_question") val followUpQuestion: String,
                    @Json(name = "followup_question_placeholder_text") val inputFieldHint: String,
                    @Json(name = "thank_you_message") val thankYouMessage: String
                )
            }

            @JsonClass(generateAdapter = true)
            data class CustomerSatisfactionResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * score is an Int, comment may be null, and reply_to_message_id ties this response
                 * to the request it answers.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "reply_to_message_id") val replyToMessageId: String,
                    @Json(name = "score") val score: Int,
                    @Json(name = "comment") val comment: String?
                )
            }

            /**
             * Has no content object at all, only the ids and timestamp, so the domain request
             * carries nothing more.
             */
            @JsonClass(generateAdapter = true)
            data class ContactFormRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp)

            @JsonClass(generateAdapter = true)
            data class ContactFormResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * message and the reply id are required, while email and name may be absent.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "reply_to_message_id") val replyToMessageId: String,
                    val message: String,
                    val email: String?,
                    val name: String?
                )
            }

            @JsonClass(generateAdapter = true)
            data class ChatMenuRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json val title: String?,
                    @Json(name = "options") val options: List<ChatMenuOption>,
                    val message: String
                )

                /**
                 * Wire option with only id and label. Inside ChatMenuRequest this name shadows the
                 * imported core ChatMenuOption.
                 */
                @JsonClass(generateAdapter = true)
                data class ChatMenuOption(
                    val id: String,
                    val label: String
                )
            }

            @JsonClass(generateAdapter = true)
            data class ChatMenuResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * Both ids are required strings; the domain response keeps chosen_option_id as
                 * chosenOptionId.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "reply_to_message_id") val replyToMessageId: String,
                    @Json(name = "chosen_option_id") val chosenOptionId: String
                )
            }

            @JsonClass(generateAdapter = true)
            data class ChatInputRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * message and label are required, while placeholder may be null.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    val message: String,
                    val label: String,
                    val placeholder: String?
                )
            }

            @JsonClass(generateAdapter = true)
            data class ChatInputResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * answer is required, so a response without an answer fails to decode.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json(name = "reply_to_message_id") val replyToMessageId: String,
                    @Json(name = "answer") val answer: String
                )
            }

            @JsonClass(generateAdapter = true)
            data class FormRequest(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * labels, preSubmit and formVersion may be null. fields is required but may be
                 * empty, which yields a domain form with no fields.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json val id: String,
                    @Json val labels: FormLabels?,
                    @Json val fields: List<Field>,
                    @Json val preSubmit: PreSubmit?,
                    @Json val formVersion: Int?
                )

                /**
                 * type is fixed by each subclass through its super constructor call, so a
                 * TextField reports TEXT_FIELD and so on; the other four properties are redeclared
                 * as overrides in every subclass.
                 */
                sealed class Field(
                    val type: Type,
                    open val key: String,
                    open val placeholder: String?,
                    open val label: String?,
                    open val validations: List<Validation>
                ) {

                    @JsonClass(generateAdapter = false)
                    enum class Type(val value: String) {
                        @Json(name = "textfield") TEXT_FIELD("textfield"),
                        @Json(name = "textarea") TEXT_AREA("textarea"),
                        @Json(name = "email") EMAIL("email"),
                        @Json(name = "select") SELECT("select"),
                        @Json(name = "files") FILES("files");

                        companion object
                    }

                    @JsonClass(generateAdapter = true)
                    data class TextField(
                        override val key: String,
                        override val placeholder: String?,
                        override val label: String?,
                        override val validations: List<Validation>
                    ) : Field(Field.Type.TEXT_FIELD, key, placeholder, label, validations)

                    @JsonClass(generateAdapter = true)
                    data class Email(
                        override val key: String,
                        override val placeholder: String?,
                        override val label: String?,
                        override val validations: List<Validation>
                    ) : Field(Field.Type.EMAIL, key, placeholder, label, validations)

                    @JsonClass(generateAdapter = true)
                    data class TextArea(
                        override val key: String,
                        override val placeholder: String?,
                        override val label: String?,
                        override val validations: List<Validation>
                    ) : Field(Field.Type.TEXT_AREA, key, placeholder, label, validations)

                    /**
                     * Select is the only field with options, a list of plain strings passed as is
                     * to FormField.FieldModel.
                     */
                    @JsonClass(generateAdapter = true)
                    data class Select(
                        override val key: String,
                        override val placeholder: String?,
                        override val label: String?,
                        override val validations: List<Validation>,
                        val options: List<String>
                    ) : Field(Field.Type.SELECT, key, placeholder, label, validations)

                    /**
                     * Adds three optional texts; uploadFailedWarning becomes warning in the domain
                     * field.
                     */
                    @JsonClass(generateAdapter = true)
                    data class Files(
                        override val key: String,
                        override val placeholder: String?,
                        override val label: String?,
                        override val validations: List<Validation>,
                        val description: String?,
                        val uploadFailedWarning: String?,
                        val addFileLabel: String?
                    ) : Field(Field.Type.FILES, key, placeholder, label, validations)
                }

                /**
                 * Each validation carries the error message passed to its domain counterpart;
                 * subclasses add the pattern, limit or type list that they check.
                 */
                sealed class Validation(open val errorMessage: String) {

                    /**
                     * The wire names are hyphenated, e.g. max-total-files-size for
                     * MAX_TOTAL_FILE_SIZE, so constant and string differ in more than case.
                     */
                    @JsonClass(generateAdapter = false)
                    enum class Type(val stringValue: String) {
                        @Json(name = "optional") OPTIONAL("optional"),
                        @Json(name = "required") REQUIRED("required"),
                        @Json(name = "regex") REGEX("regex"),
                        @Json(name = "max-single-file-size") MAX_SINGLE_FILE_SIZE("max-single-file-size"),
                        @Json(name = "max-total-files-size") MAX_TOTAL_FILE_SIZE("max-total-files-size"),
                        @Json(name = "mime-types") MIME_TYPES("mime-types")
                    }

                    @JsonClass(generateAdapter = true)
                    data class Required(
                        override val errorMessage: String
                    ) : Validation(errorMessage)

                    @JsonClass(generateAdapter = true)
                    data class Regex(
                        override val errorMessage: String,
                        val value: String
                    ) : Validation(errorMessage)

                    /**
                     * limit is a Long copied unchanged into FormFieldValidation.MaxSingleFileSize.
                     */
                    @JsonClass(generateAdapter = true)
                    data class MaxSingleFileSize(
                        override val errorMessage: String,
                        val limit: Long
                    ) : Validation(errorMessage)

                    /**
                     * Same shape as MaxSingleFileSize; its limit goes into
                     * FormFieldValidation.MaxTotalFilesSize.
                     */
                    @JsonClass(generateAdapter = true)
                    data class MaxTotalFilesSize(
                        override val errorMessage: String,
                        val limit: Long
                    ) : Validation(errorMessage)

                    /**
                     * validMimeTypes is passed on as is; an empty list gets no special handling
                     * here.
                     */
                    @JsonClass(generateAdapter = true)
                    data class MimeTypes(
                        override val errorMessage: String,
                        val validMimeTypes: List<String>
                    ) : Validation(errorMessage)
                }

                /**
                 * Holds a confirmation question and its buttons; when the block is absent, the
                 * domain form's preSubmit is null.
                 */
                @JsonClass(generateAdapter = true)
                data class PreSubmit(
                    @Json val confirmation: Confirmation
                ) {

                    @JsonClass(generateAdapter = true)
                    data class Confirmation(
                        val question: String,
                        val buttons: List<Button>
                    )

                    @JsonClass(generateAdapter = true)
                    data class Button(
                        val label: String,
                        val action: ButtonAction
                    )

                    @JsonClass(generateAdapter = false)
                    enum class ButtonAction(val value: String) {
                        @Json(name = "submit") ACTION_SUBMIT("submit"),
                        @Json(name = "cancel") ACTION_CANCEL("cancel");

                        companion object
                    }
                }
            }

            @JsonClass(generateAdapter = true)
            data class FormResponse(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "content") val content: Content,
                @Json(name = "timestamp") override val timestamp: String?
            ) : Payload(timestamp) {

                /**
                 * fields is a map keyed by field key, and both id and reply_to_message_id are
                 * required.
                 */
                @JsonClass(generateAdapter = true)
                data class Content(
                    @Json val id: String,
                    @Json(name = "reply_to_message_id") val replyToMessageId: String,
                    @Json val fields: Map<String, ResponseField>,
                    @Json val formVersion: Int?
                )

                /**
                 * type, value and files are all optional, so a field may carry a value, files,
                 * both or neither.
                 */
                @JsonClass(generateAdapter = true)
                data class ResponseField(
                    @Json val type: Payload.FormRequest.Field.Type?,
                    @Json val value: String?,
                    @Json val files: List<File>?
                )

                /**
                 * Every property is required, which is why fromMessageEvent turns a null checksum
                 * or url into an empty string.
                 */
                @JsonClass(generateAdapter = true)
                data class File(
                    @Json val checksum: String,
                    @Json val size: Long,
                    @Json val url: String,
                    @Json(name = "content_type") val contentType: String,
                    @Json val name: String
                )
            }
        }
    }

    /**
     * Its payload timestamp is required, unlike MessageDelivered's, so a MessageSent without one
     * fails to decode.
     */
    @JsonClass(generateAdapter = true)
    data class MessageSent(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {

        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.MessageSent
            get() = ConversationEvent.MessageSent(
                conversationId = payload.conversationId,
                timestamp = payload.timestamp,
                messageId = payload.messageId
            )

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String
        )
    }

    /**
     * Same payload fields as MessageSent, but here the timestamp may be null.
     */
    @JsonClass(generateAdapter = true)
    data class MessageDelivered(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {

        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.MessageDelivered
            get() = ConversationEvent.MessageDelivered(
                messageId = payload.messageId,
                timestamp = payload.timestamp,
                conversationId = payload.conversationId
            )

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?

        )
    }

    /**
     * id has no default, so the JSON must provide it and building one in code requires passing it.
     */
    @JsonClass(generateAdapter = true)
    data class CommandExecutionFailed(
            override val id: String,
            val payload: Payload
    ) : WsEventDto(id) {
        /**
         * Chooses between two domain errors by whether the payload names a conversation: with a
         * conversation_id it becomes a ConversationErrorEvent, without one a SessionError.
         */
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.ConversationError
            get() {
                // Copied to a local so the null check below smart-casts it to String for the
                // constructor.
                val conversationId = payload.conversationId

                // The return inside run leaves the getter directly. Error codes are matched
                // against each reason's value, and a code that no reason lists becomes UNKNOWN.
                if (conversationId != null) return run {
                    // Conversation error
                    val reason = ConversationEvent.ConversationError.ConversationErrorEvent.ConversationErrorReason.values().firstOrNull { it.value == payload.errorCode } ?: ConversationEvent.ConversationError.ConversationErrorEvent.ConversationErrorReason.UNKNOWN
                    // commandId is the failed command's id, not this event's id.
                    return ConversationEvent.ConversationError.ConversationErrorEvent(
                        conversationId = conversationId,
                        timestamp = payload.timestamp,
                        commandId = payload.commandId,
                        reason = reason
                    )
                }

                // Three session error codes are recognised; identification-required also reads
                // kind, where CLAIMED and VERIFIED map directly and any other kind, null included,
                // gives ANONYMOUS. Every other code gives NoReason.
                val reason = when (payload.errorCode) {
                    "identity-not-verified" -> ConversationEvent.ConversationError.SessionError.SessionErrorReason.Unknown
                    "identity-verification-failed" -> ConversationEvent.ConversationError.SessionError.SessionErrorReason.Terminated
                    "identification-required" -> ConversationEvent.ConversationError.SessionError.SessionErrorReason.IdentificationRequired(
                        when (payload.kind) {
                            "CLAIMED" -> IdentificationKind.CLAIMED
                            "VERIFIED" -> IdentificationKind.VERIFIED
                            else -> IdentificationKind.ANONYMOUS
                        }
                    )

                    else -> ConversationEvent.ConversationError.SessionError.SessionErrorReason.NoReason
                }
                // Unlike the conversation branch, no conversation id is set; commandId and
                // timestamp come from the payload.
                return ConversationEvent.ConversationError.SessionError(
                    commandId = payload.commandId,
                    timestamp = payload.timestamp,
                    reason = reason
                )
            }

        /**
         * conversation_id and kind are the only optional keys; error_code, command_id and
         * timestamp must be present for decoding to succeed.
         */
        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "conversation_id") val conversationId: String?,
                @Json(name = "error_code") val errorCode: String,
                @Json(name = "command_id") val commandId: String,
                @Json(name = "timestamp") val timestamp: String,
                @Json(name = "kind") val kind: String?
        )
    }

    @JsonClass(generateAdapter = true)
    data class MessageSeen(
            override val id: String = UUID.randomUUID().toString(),
            val payload: Payload
    ) : WsEventDto(id) {

        /**
         * The domain conversationId is the one in the payload, and messageId names the message
         * that was seen.
         */
        @get:JvmName("toConversationEvent")
        val toConversationEvent: ConversationEvent.MessageSeen
            get() = ConversationEvent.MessageSeen(
                messageId = payload.messageId,
                timestamp = payload.timestamp,
                conversationId = payload.conversationId
            )

        @JsonClass(generateAdapter = true)
        data class Payload(
                @Json(name = "message_id") val messageId: String,
                @Json(name = "conversation_id") val conversationId: String,
                @Json(name = "timestamp") val timestamp: String?
        )
    }
}
