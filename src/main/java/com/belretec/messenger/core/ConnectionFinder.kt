package com.belretec.messenger.core

import okhttp3.internal.connection.RealConnection

/**
 * Finds a connection for a call from the plans of its [routePlanner].
 */
internal interface ConnectionFinder {
    val routePlanner: RoutePlanner

    fun find(): RealConnection
}
