package com.belretec.messenger.core

/**
 * What the customer does in a conversation's rows. The submissions carry the id of the response
 * event they send ([timestamp], [responseId]), so the SENT event of that response can lock the row
 * they answer.
 */
sealed class ChatUpdate {
    data class ChatInputSubmission(val timestamp: String, val messageId: String, val answer: String) : ChatUpdate()

    data class ChatMenuSubmission(val timestamp: String, val messageId: String, val chosenOptionId: String) : ChatUpdate()

    data class ContactFormSubmission(
        val timestamp: String,
        val messageId: String,
        val message: String,
        val email: String?,
        val name: String?,
    ) : ChatUpdate()

    data class SubmittedResponse(val timestamp: String, val messageId: String, val index: Int, val comment: String?) : ChatUpdate()

    data class FormSubmission(
        val responseId: String,
        val messageId: String,
        val responses: Map<String, FormFieldValue>,
    ) : ChatUpdate()

    data class MessageRead(val messageId: String) : ChatUpdate()

    data class RemoveMessage(val messageId: String) : ChatUpdate()

    data class HighlightMessage(val messageId: String) : ChatUpdate()

    data class MessageClicked(val messageId: String) : ChatUpdate()
}

/**
 * The rows' answers are also called response models.
 */
typealias ResponseModels = ChatUpdate
