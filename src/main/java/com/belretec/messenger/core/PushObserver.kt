package com.belretec.messenger.core

import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Observes streams pushed by the remote peer.
 */
interface PushObserver {
    /**
     * Receives the request headers of a pushed stream.
     */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /**
     * Receives the response headers of a pushed stream.
     */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * Receives a chunk of data of a pushed stream, to be read or skipped from [source].
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * Indicates that a pushed stream was reset with [errorCode].
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {
        /** Observer that skips all pushed data and returns true from every callback. */
        @JvmField
        val NONE: PushObserver = NoOpPushObserver()

        // Keeps no state, so the single NONE instance can be shared.
        private class NoOpPushObserver : PushObserver {
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                // Even an ignored chunk must be consumed; skipping byteCount bytes leaves source
                // positioned after this chunk, where the following data begins.
                source.skip(byteCount.toLong())
                return true
            }

            // Resets are ignored, since this observer holds nothing per stream.
            override fun onReset(streamId: Int, errorCode: ErrorCode) {}
        }
    }
}
