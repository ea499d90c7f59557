package com.belretec.messenger.core

/**
 * State of a message the customer sent: its DeliveryState and whether its details are shown.
 */
interface InputState {
    val deliveryState: DeliveryState

    val isMessageDetailsVisible: Boolean
}
