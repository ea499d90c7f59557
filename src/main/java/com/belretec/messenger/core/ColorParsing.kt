/*
 * Parses a color string into an int, or logs the error and returns null when Color.parseColor
 * rejects it.
 */
package com.belretec.messenger.core

import android.graphics.Color

fun String.parseColorOrNull(): Int? =
    try {
        Color.parseColor(this)
    } catch (e: IllegalArgumentException) {
        SdkHolder.get().diStaticGraph.logger().log("Invalid color string $this, ${e.message}")
        null
    }
