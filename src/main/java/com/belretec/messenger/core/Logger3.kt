package com.belretec.messenger.core

/**
 * The messenger's log as the attachment code calls it; hands on to [Logger].
 */
internal object Logger3 {
    fun warning(message: String, throwable: Throwable?) = Logger.w(message, throwable)

    fun error(message: String, throwable: Throwable?) = Logger.b(message, throwable)
}
