/*
 * Handles a tapped message: a read input message posts its id as a toast event, and any other
 * dispatches a click update.
 */
package com.belretec.messenger.core

suspend fun ChatViewModel.onMessageClicked(event: ChatMessage) {
    if (event is InputState && event.deliveryState == DeliveryState.ReadState) {
        toastEvents.postValue(event.messageId)
    } else {
        getComponent().dispatch(ChatUpdate.MessageClicked(event.messageId))
    }
}
