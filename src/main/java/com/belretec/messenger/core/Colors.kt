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

    /** The claim-identity sheet's highlight colour. */
    @JvmField val z = R.color.messenger_highlight

    /** The mark at the end of a valid form field. */
    @JvmField val O = R.drawable.messenger_ic_field_valid

    /** The background of a valid form field. */
    @JvmField val i = R.drawable.messenger_field_valid

    /** The background of an invalid form field. */
    @JvmField val d = R.drawable.messenger_field_invalid
}
