package com.belretec.messenger.core

/**
 * Wall-clock time in microseconds since the epoch.
 */
interface Clock {
    fun nowMicros(): Long
}
