/*
 * Wraps an already-open BufferedSource as an OkHttp ResponseBody, reporting the length and content
 * type given at construction.
 */
package com.belretec.messenger.core

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.BufferedSource

internal class SourceResponseBody(
    private val contentType: String?,
    private val contentLength: Long,
    private val source: BufferedSource,
) : ResponseBody() {
    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType? {
        // A null or unparsable type string yields a null MediaType.
        return contentType?.toMediaTypeOrNull()
    }

    override fun source(): BufferedSource {
        return source
    }
}
