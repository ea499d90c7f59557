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

    /** Logs a warning [message] with its [throwable]. */
    fun w(message: String, throwable: Throwable?) {
        if (level >= LogLevel.ERROR) Log.w(TAG, message, throwable)
    }
}
