/*
 * Keeps, for each sealed socket family, an ordered map from subtype class to the label that names
 * it on the wire. The private factory turns each map into a Moshi PolymorphicJsonAdapterFactory
 * keyed on that family's label field, and factories returns one per family. When reading, such a
 * factory picks the subtype adapter by the label; when writing, it adds the label. Field and
 * validation labels are taken from the wire values of their Type enums, so an enum value and its
 * label can't drift apart. The identity strings are plain constants, and the factories don't use
 * them.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.Field
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.Validation
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Sender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The labels that tell the kinds of each sealed socket family apart on the wire, in one place:
 * the event kind (`type`), the message payload kind (`type`), the sender (`from`), the form field
 * and validation kinds (`type`), and the identity types of IdentifyMe. The generated adapters
 * read and write only the fields of each kind; [factories] add and read the label.
 */
object WsEventLabels {
    /**
     * Identity type strings for IdentifyMe. Unlike the maps below, they are not registered with
     * any factory here.
     */
    const val IDENTITY_ANONYMOUS = "anonymous"
    const val IDENTITY_CLAIM = "claim"
    const val IDENTITY_VERIFIED = "verified-jwe"

    /**
     * linkedMapOf keeps insertion order, so subtypes are registered in the listed order. Labels
     * must be unique within a map, because withSubtype throws IllegalArgumentException on a
     * repeated label.
     */
    val events: Map<Class<out WsEventDto>, String> = linkedMapOf(
        WsEventDto.IdentifyMe::class.java to "identify-me",
        WsEventDto.IdentityVerified::class.java to "identity-verified",
        WsEventDto.Ping::class.java to "ping",
        WsEventDto.Pong::class.java to "pong",
        WsEventDto.StartConversation::class.java to "start-conversation",
        WsEventDto.EndConversation::class.java to "end-conversation",
        WsEventDto.ConversationStarted::class.java to "conversation-started",
        WsEventDto.ConversationEnded::class.java to "conversation-ended",
        WsEventDto.MessagingAllowed::class.java to "messaging-allowed",
        WsEventDto.MessagingDisallowed::class.java to "messaging-disallowed",
        WsEventDto.AgentAssignmentRequested::class.java to "agent-assignment-requested",
        WsEventDto.AgentAssigned::class.java to "agent-assigned",
        WsEventDto.AgentUnassigned::class.java to "agent-unassigned",
        WsEventDto.DeliverMessage::class.java to "deliver-message",
        WsEventDto.MessageSent::class.java to "message-sent",
        WsEventDto.MessageDelivered::class.java to "message-delivered",
        WsEventDto.MessageSeen::class.java to "message-seen",
        WsEventDto.CommandExecutionFailed::class.java to "command-execution-failed"
    )

    /**
     * Senders are told apart by the "from" key rather than "type" (see factories). A sender label
     * missing from this map can't be read.
     */
    val senders: Map<Class<out Sender>, String> = linkedMapOf(
        Sender.Agent::class.java to "agent",
        Sender.User::class.java to "user",
        Sender.System::class.java to "system"
    )

    /**
     * Payload uses the same "type" key as the events, but it gets a factory of its own, so both
     * label sets can be read without clashing.
     */
    val payloads: Map<Class<out Payload>, String> = linkedMapOf(
        Payload.Text::class.java to "text",
        Payload.Attachment::class.java to "attachment",
        Payload.CustomerSatisfactionRequest::class.java to "customer-satisfaction-request",
        Payload.CustomerSatisfactionResponse::class.java to "customer-satisfaction-response",
        Payload.ContactFormRequest::class.java to "contact-form-request",
        Payload.ContactFormResponse::class.java to "contact-form-response",
        Payload.ChatMenuRequest::class.java to "chat-menu-request",
        Payload.ChatMenuResponse::class.java to "chat-menu-response",
        Payload.ChatInputRequest::class.java to "chat-input-request",
        Payload.ChatInputResponse::class.java to "chat-input-response",
        Payload.FormRequest::class.java to "form-request",
        Payload.FormResponse::class.java to "form-response"
    )

    /** A field's label is the wire value of its Field.Type. */
    val fields: Map<Class<out Field>, String> = linkedMapOf(
        Field.TextField::class.java to Field.Type.TEXT_FIELD.value,
        Field.TextArea::class.java to Field.Type.TEXT_AREA.value,
        Field.Email::class.java to Field.Type.EMAIL.value,
        Field.Select::class.java to Field.Type.SELECT.value,
        Field.Files::class.java to Field.Type.FILES.value
    )

    /** A validation's label is the wire value of its Validation.Type. */
    val validations: Map<Class<out Validation>, String> = linkedMapOf(
        Validation.Required::class.java to Validation.Type.REQUIRED.stringValue,
        Validation.Regex::class.java to Validation.Type.REGEX.stringValue,
        Validation.MaxSingleFileSize::class.java to Validation.Type.MAX_SINGLE_FILE_SIZE.stringValue,
        Validation.MaxTotalFilesSize::class.java to Validation.Type.MAX_TOTAL_FILE_SIZE.stringValue,
        Validation.MimeTypes::class.java to Validation.Type.MIME_TYPES.stringValue
    )

    /** One PolymorphicJsonAdapterFactory per sealed family, for the app's Moshi. */
    fun factories(): List<JsonAdapter.Factory> = listOf(
        factory(WsEventDto::class.java, "type", events),
        factory(Sender::class.java, "from", senders),
        factory(Payload::class.java, "type", payloads),
        factory(Field::class.java, "type", fields),
        factory(Validation::class.java, "type", validations)
    )

    /**
     * Starts from of(base, labelKey), which has no subtypes, and folds each map entry in with
     * withSubtype. Each withSubtype call returns a new factory, so the fold must carry that result
     * forward. For events this adds 18 subtypes under "type", beginning with IdentifyMe as
     * "identify-me". No fallback adapter is set, so reading JSON whose label is unknown or missing
     * fails with JsonDataException.
     */
    private fun <T> factory(
        base: Class<T>,
        labelKey: String,
        labels: Map<out Class<out T>, String>
    ): PolymorphicJsonAdapterFactory<T> =
        labels.entries.fold(PolymorphicJsonAdapterFactory.of(base, labelKey)) { factory, (type, label) ->
            factory.withSubtype(type, label)
        }
}
