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
}
