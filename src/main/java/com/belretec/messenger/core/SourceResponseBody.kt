package com.belretec.messenger.core

import com.belretec.messenger.core.MediaType
import com.belretec.messenger.core.MediaType.Companion.toMediaTypeOrNull
import com.belretec.messenger.core.ResponseBody
import com.belretec.messenger.core.BufferedSource

internal class SourceResponseBody(
    private val contentType: String?,
    private val contentLength: Long,
    private val source: BufferedSource,
) : ResponseBody() {
    override fun contentLength(): Long {
        return contentLength
    }

    override fun contentType(): MediaType? {
        // A null or unparsable content type yields null rather than throwing.
        return contentType?.toMediaTypeOrNull()
    }

    /**
     * Returns the same instance on every call, not a fresh stream.
     */
    override fun source(): BufferedSource {
        return source
    }
}
