/*
 * Serializes any object to JSON with the Moshi adapter for its runtime class.
 */
package com.belretec.messenger.core

import com.squareup.moshi.Moshi

internal class JsonSerializer(val moshi: Moshi) {

    fun <T : Any> toJson(data: T): String =
        moshi.adapter(data.javaClass).toJson(data)
}
