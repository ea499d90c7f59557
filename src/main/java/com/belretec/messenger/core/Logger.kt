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

    /** Logs a debug [message], as [debug], under the name the help centre's search logs by. */
    fun log(message: String) = debug(message)

    /** How much [debug] and [error] log, as the messenger's configuration sets it. */
    @Volatile
    var level: LogLevel = LogLevel.ERROR

    /** Logs a debug [message]. */
    fun debug(message: String) {
        if (level >= LogLevel.DEBUG) Log.d(TAG, message)
    }

    /** Logs an error [message] with its [throwable]. */
    fun error(message: String, throwable: Throwable?) {
        if (level >= LogLevel.ERROR) Log.e(TAG, message, throwable)
    }

    /** Logs a warning [message] with its [throwable]. */
    fun warning(message: String, throwable: Throwable?) {
        if (level >= LogLevel.ERROR) Log.w(TAG, message, throwable)
    }

    /** Logs a [message] about something unexpected that the messenger goes on from. */
    fun warning(message: String) {
        if (level >= LogLevel.ERROR) Log.w(TAG, message)
    }

    /** Logs an error [message]. */
    fun error(message: String) = error(message, null)

    /** Logs an error [message] with its [throwable]; [depth] is how many frames up the caller is. */
    @JvmStatic
    fun logError(message: String, throwable: Throwable?, depth: Int) = error(message, throwable)
}

/** Logs an error [message], with the [throwable] that caused it if any. */
fun log(message: String, throwable: Throwable? = null) = Logger.error(message, throwable)

/** Logs a warning [message] to the messenger's log. */
fun logWarning(message: String) = Logger.warning(message)
