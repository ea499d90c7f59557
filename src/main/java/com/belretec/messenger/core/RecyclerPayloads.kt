package com.belretec.messenger.core

/**
 * What the chat list hands a row that it re-binds in place: the row's new [value], its response
 * state. The rows read it as [data], [change], [item] or [value].
 */
object RecyclerPayloads {
    data class Payload<T>(val value: T) {
        val data: T get() = value
        val change: T get() = value
        val item: T get() = value
    }
}

/** The contact form's name for the same payload. */
object Payload {
    typealias Update = RecyclerPayloads.Payload<*>
}
