/*
 * IOException reporting which HTTP/2 error code reset a stream.
 */
package com.belretec.messenger.core

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

class StreamResetException(
    @JvmField val errorCode: ErrorCode
) : IOException(
    "stream was reset: $errorCode"
)
