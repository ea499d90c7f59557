package com.belretec.messenger.core

/**
 * What the host app gives the messenger when it starts it.
 *
 * @param apiKey the messenger's API key (the messenger token the settings are fetched for)
 * @param apiUrl the address of the messenger's REST API
 * @param logLevel how much the SDK logs
 * @param availableLanguages languages the host app offers; when null the organization's own
 * languages from the settings are used
 * @param socketUrl where the chat socket connects instead of the messenger's socket host (the
 * backend stand-in's address); when null the socket host is used
 * @param bulletinBoardUrl where the bulletin-board service is reached instead of its own host (the
 * backend stand-in's address); when null that host is used
 */
data class MessengerConfig @JvmOverloads constructor(
    val apiKey: String,
    val apiUrl: String,
    val logLevel: LogLevel = LogLevel.ERROR,
    val availableLanguages: List<String>? = null,
    val socketUrl: String? = null,
    val bulletinBoardUrl: String? = null,
)

enum class LogLevel {
    NONE,
    ERROR,
    INFO,
    DEBUG,
}
