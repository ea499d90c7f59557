package com.belretec.messenger.core

/** The three default agents shown on the home screen, from left to right. */
data class AgentList(
    val left: Agent,
    val center: Agent,
    val right: Agent,
)

data class Agent(
    val name: String,
    val image: AgentImage.Source?,
)

sealed class AgentImage {
    /** An image at [url]. */
    data class Source(val url: String) : AgentImage()
}

/**
 * The greeting of the home screen: [greetingClient] is its title and [greetingServer] the
 * organization's description under it.
 */
data class GreetingMessages(
    val greetingClient: String,
    val greetingServer: String,
)
