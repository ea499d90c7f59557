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
) {
    /** The greeting's title, as the front page shows it. */
    val title: String
        get() = greetingClient

    /** The organization's description, as the front page shows it under the title. */
    val message: String
        get() = greetingServer
}

/** An agent, under the name the front page takes it by. */
typealias AgentInfo = Agent

/**
 * Where the front page loads an agent's photo from: a drawable resource ([Url]) or an image
 * address ([Path]).
 */
sealed class AgentPhotoSource {
    data class Url(val value: Int) : AgentPhotoSource()

    data class Path(val value: String) : AgentPhotoSource()
}

/** The agent's photo as the front page loads it: the address of the settings' image. */
val Agent.photo: AgentPhotoSource?
    get() = image?.let { AgentPhotoSource.Path(it.url) }
