package com.belretec.messenger.core

/**
 * The messenger's log as the attachment code and the help centre call it; hands on to [Logger].
 */
internal object Logger3 {
    fun warning(message: String, throwable: Throwable?) = Logger.w(message, throwable)

    fun error(message: String, throwable: Throwable?) = Logger.b(message, throwable)

    /** Logs an error [message] with its [throwable], as the help centre calls it; [depth] as [Logger.logError]'s. */
    @JvmStatic
    fun log(message: String, throwable: Throwable?, depth: Int) = Logger.logError(message, throwable, depth)
}
