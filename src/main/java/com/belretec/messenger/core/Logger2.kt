package com.belretec.messenger.core

/** The messenger's log, under the names the chat connection logs by. */
object Logger2 {
    fun d(message: String) = Logger.c(message)

    fun e(message: String) = Logger.e(message)

    fun e(message: String, throwable: Throwable) = Logger.b(message, throwable)
}
