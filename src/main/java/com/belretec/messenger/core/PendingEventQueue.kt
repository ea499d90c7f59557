/*
 * Declares a contract for queuing and handling intents, backed by one companion deque that every
 * implementation shares and that holds at most 10 strings.
 */
package com.belretec.messenger.core

import android.content.Context
import android.content.Intent

import java.util.concurrent.LinkedBlockingDeque

interface PendingEventQueue {
    companion object {
        val pendingQueue = LinkedBlockingDeque<String>(10)
    }

    fun dispatch(context: Context, intent: Intent)
    fun enqueue(intentId: String, callId: String)
    fun handle(intent: Intent)
}
