package com.belretec.messenger.core

/**
 * The drawables the chat rows colour their state with.
 */
object Colors {
    @JvmField val delivered = R.drawable.messenger_status_delivered
    @JvmField val sent = R.drawable.messenger_status_sent
    @JvmField val pending = R.drawable.messenger_status_pending
    @JvmField val failed = R.drawable.messenger_status_failed
}
