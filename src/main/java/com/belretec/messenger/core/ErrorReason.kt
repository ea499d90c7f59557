package com.belretec.messenger.core

import java.io.IOException

/** Why the front page's content could not be loaded. */
enum class ErrorReason {
    /** There is no session (token) to ask with yet. */
    NO_SESSION,

    /** The server could not be reached. */
    NETWORK,

    /** The server answered with an error. */
    SERVER;

    companion object {
        /** The reason of [error], as thrown by a front-page request. */
        fun of(error: Throwable): ErrorReason = when (error) {
            is IllegalStateException -> NO_SESSION
            is IOException -> NETWORK
            else -> SERVER
        }
    }
}
