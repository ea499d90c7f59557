package com.belretec.messenger.core

/**
 * The drawables the chat rows colour their state with, and the agent photos' shapes.
 */
object Colors {
    @JvmField val delivered = R.drawable.messenger_status_delivered
    @JvmField val sent = R.drawable.messenger_status_sent
    @JvmField val pending = R.drawable.messenger_status_pending
    @JvmField val failed = R.drawable.messenger_status_failed

    /** The shape of an agent photo drawn over the organization's gradient. */
    @JvmField val agentPlaceholderGradient = R.drawable.messenger_agent_placeholder_gradient

    /** The shape of an agent photo elsewhere. */
    @JvmField val agentPlaceholderDefault = R.drawable.messenger_agent_placeholder
}
