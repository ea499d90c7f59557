/*
 * Adapts an Okio source or a byte array into an OkHttp ResponseBody with a given type and length.
 */
package com.belretec.messenger.core

import okhttp3.MediaType
import okhttp3.ResponseBody
import okhttp3.internal.closeQuietly
import okio.Buffer
import okio.BufferedSource

internal fun BufferedSource.asResponseBody(
    contentType: MediaType?,
    contentLength: Long,
) = object : ResponseBody() {
    override fun contentType() = contentType

    override fun contentLength() = contentLength

    // The body hands out the receiver source itself, so reading the body consumes that source.
    override fun source() = this@asResponseBody
}

fun ResponseBody.closeResponseBody() {
    source().closeQuietly()
}

/**
 * The bytes are written into a fresh Buffer, and the length is the array size; a 5-byte array
 * reports 5.
 */
internal fun ByteArray.toResponseBody(contentType: MediaType?) =
    with(ResponseBody) { Buffer().write(this@toResponseBody).asResponseBody(contentType, size.toLong()) }
