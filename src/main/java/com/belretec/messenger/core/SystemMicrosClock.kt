/*
 * Gives wall-clock time in microseconds at millisecond precision; 1500 ms returns 1500000.
 */
package com.belretec.messenger.core

object SystemMicrosClock : Clock {
    override fun nowMicros(): Long = System.currentTimeMillis() * 1000L
}
