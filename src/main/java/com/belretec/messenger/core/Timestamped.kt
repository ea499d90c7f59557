package com.belretec.messenger.core

/**
 * A received row with a timestamp, and whether the customer has seen it.
 */
interface Timestamped {
    val isSeen: Boolean
}
