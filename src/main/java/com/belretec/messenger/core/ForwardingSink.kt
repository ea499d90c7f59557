/*
 * Base Okio sink that hands every write, flush, timeout and close straight to a wrapped sink, so
 * subclasses override only the calls they want to observe or change.
 */
package com.belretec.messenger.core

import java.io.IOException
import okio.Buffer
import okio.Sink
import okio.Timeout

/**
 * A [Sink] which forwards calls to another.
 */
abstract class ForwardingSink(
    private val delegate: Sink
) : Sink {
    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout = delegate.timeout()

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    /**
     * Prints the runtime subclass name, not ForwardingSink, wrapped around the delegate's own
     * text.
     */
    override fun toString(): String = javaClass.simpleName + "(" + delegate.toString() + ")"
}
