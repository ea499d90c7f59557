package com.belretec.messenger.core

/** Authentication of the customer, started and stopped with the messenger's home screen. */
interface AuthComponent {
    suspend fun start()

    suspend fun stop()
}
