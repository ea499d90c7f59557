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

    /** A form's answers ([responses], by field key) with the form they answer. */
    data class FormSubmission(
        val formId: String,
        val formVersion: Int?,
        val responseId: String,
        val messageId: String,
        val labels: FormContent?,
        val fields: List<FormFieldSpec>,
        val responses: Map<String, FileSelection>,
        val preSubmit: PreSubmitForm?,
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
