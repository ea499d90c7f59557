/*
 * Sink that silently drops every written byte, with no-op flush and close and no timeout.
 */
package com.belretec.messenger.core

import okio.Buffer
import okio.Sink
import okio.Timeout

internal class DiscardingSink : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {}
}
