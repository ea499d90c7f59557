package com.belretec.messenger.core

/**
 * Delivery state of a message the customer sent. The timed states carry the timestamp of the
 * event that set them; ReadState is reached once the message is read.
 */
sealed class DeliveryState {
    data class PendingState(val timestamp: String) : DeliveryState()

    data class SentState(val timestamp: String) : DeliveryState()

    data class DeliveredState(val timestamp: String) : DeliveryState()

    data class FailedState(val timestamp: String) : DeliveryState()

    object ReadState : DeliveryState()

    object ReadReceiptState : DeliveryState()
}
