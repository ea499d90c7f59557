package com.belretec.messenger.core

import android.util.Log

/**
 * The messenger's log.
 */
object Logger {
    private const val TAG = "Messenger"

    fun e(message: String) {
        Log.e(TAG, message)
    }

    /** Logs an informational [message]. */
    fun info(message: String) {
        if (level >= LogLevel.INFO) Log.i(TAG, message)
    }

    /** Logs an error [message] with its [throwable], as [b]. */
    fun error(message: String, throwable: Throwable?) = b(message, throwable)

    /** Logs a debug [message], as [c]. */
    fun d(message: String) = c(message)

    /** How much [c] and [b] log, as the messenger's configuration sets it. */
    @Volatile
    var level: LogLevel = LogLevel.ERROR

    /** Logs a debug [message]. */
    fun c(message: String) {
        if (level >= LogLevel.DEBUG) Log.d(TAG, message)
    }

    /** Logs an error [message] with its [throwable]. */
    fun b(message: String, throwable: Throwable?) {
        if (level >= LogLevel.ERROR) Log.e(TAG, message, throwable)
    }

    /** Logs an error [message] with its [throwable]; [depth] is how many frames up the caller is. */
    fun logError(message: String, throwable: Throwable?, depth: Int) = b(message, throwable)

    /** Logs a warning [message]. */
    fun logWarning(message: String) {
        if (level >= LogLevel.ERROR) Log.w(TAG, message)
    }
}

/** Logs a warning [message] to the messenger's log. */
fun logWarning(message: String) = Logger.logWarning(message)
