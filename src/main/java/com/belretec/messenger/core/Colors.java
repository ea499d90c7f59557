package com.belretec.messenger.core;

/** Drawable resources under the names the views read them by. */
public final class Colors {
    /** The shape of an agent photo drawn over the organization's gradient. */
    public static final int agentPlaceholderGradient = R.drawable.messenger_agent_placeholder_gradient;
    /** The shape of an agent photo elsewhere. */
    public static final int agentPlaceholderDefault = R.drawable.messenger_agent_placeholder;

    private Colors() {
    }
}
