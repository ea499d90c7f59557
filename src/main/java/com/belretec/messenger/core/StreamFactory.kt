package com.belretec.messenger.core

import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer

/**
 * Okio's stream factories, under the name IoStreams calls.
 */
internal object StreamFactory {
    fun blackholeSink(): Sink = okio.blackholeSink()

    fun bufferSink(sink: Sink): BufferedSink = sink.buffer()

    fun bufferSource(source: Source): BufferedSource = source.buffer()
}
