/*
 * Suspend wrapper that submits the stored satisfaction response through the chat view model's
 * component.
 */
package com.belretec.messenger.core

class SubmitSatisfactionResponseCoroutine(private val chatViewModel: ChatViewModel, private val response: ChatUpdate.SubmittedResponse) {
    suspend operator fun invoke() {
        chatViewModel.getComponent().submit(response)
    }
}
