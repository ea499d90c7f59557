/*
 * Gathers okio stream helpers behind one object. Each call only forwards: buffering and the
 * blackhole sink go to StreamFactory, while file, stream and socket adapters go to
 * PlatformStreams. Callers therefore depend on this object alone, and no state is kept between
 * calls.
 */
package com.belretec.messenger.core

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source

object IoStreams {

    fun blackholeSink(): Sink = StreamFactory.blackholeSink()

    fun bufferSink(sink: Sink): BufferedSink = StreamFactory.bufferSink(sink)

    fun bufferSource(source: Source): BufferedSource = StreamFactory.bufferSource(source)

    /**
     * SocketCloseTimeout uses this to tell a close-time AssertionError it may log apart from one
     * it must rethrow.
     */
    fun isAndroidGetsocknameError(e: AssertionError): Boolean = PlatformStreams.isAndroidGetsocknameError(e)

    fun fileSink(file: File, append: Boolean = false): Sink = PlatformStreams.fileSink(file, append)

    fun outputStreamSink(out: OutputStream): Sink = PlatformStreams.outputStreamSink(out)

    @Throws(IOException::class)
    fun socketSink(socket: Socket): Sink = PlatformStreams.socketSink(socket)

    fun fileSource(file: File): Source = PlatformStreams.fileSource(file)

    fun inputStreamSource(input: InputStream): Source = PlatformStreams.inputStreamSource(input)

    @Throws(IOException::class)
    fun socketSource(socket: Socket): Source = PlatformStreams.socketSource(socket)
}
