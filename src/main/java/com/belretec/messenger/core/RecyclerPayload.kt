package com.belretec.messenger.core

/**
 * What changed in a message row that is already shown, so the row updates in place instead of
 * being bound again.
 */
sealed class RecyclerPayload {
    /** The message's details were shown ([expanded]) or hidden. */
    data class ExpansionChanged(val expanded: Boolean) : RecyclerPayload()

    /** The message's delivery state changed to [newStatus]. */
    data class StatusChanged(val newStatus: DeliveryState) : RecyclerPayload()
}
