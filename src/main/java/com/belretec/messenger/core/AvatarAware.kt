package com.belretec.messenger.core

/**
 * A row from an agent that shows the agent's avatar, only on the last row of a run from that
 * agent.
 */
interface AvatarAware {
    val isAvatarVisible: Boolean
}
