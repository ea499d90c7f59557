package com.belretec.messenger.core

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import okio.BufferedSink as cl
import okio.BufferedSource as dl
import okio.Sink as c34
import okio.Source as l44

/**
 * Each call passes straight through to StreamFactory or PlatformStreams.
 */
object IoStreams {

    fun blackholeSink(): c34 = StreamFactory.blackholeSink()

    fun bufferSink(sink: c34): cl = StreamFactory.bufferSink(sink)

    fun bufferSource(source: l44): dl = StreamFactory.bufferSource(source)

    /**
     * SocketCloseTimeout uses this to decide whether an AssertionError from close is logged or
     * rethrown.
     */
    fun isAndroidGetsocknameError(e: AssertionError): Boolean = PlatformStreams.isAndroidGetsocknameError(e)

    /**
     * append defaults to false.
     */
    fun fileSink(file: File, append: Boolean = false): c34 = PlatformStreams.fileSink(file, append)

    fun outputStreamSink(out: OutputStream): c34 = PlatformStreams.outputStreamSink(out)

    @Throws(IOException::class)
    fun socketSink(socket: Socket): c34 = PlatformStreams.socketSink(socket)

    fun fileSource(file: File): l44 = PlatformStreams.fileSource(file)

    fun inputStreamSource(input: InputStream): l44 = PlatformStreams.inputStreamSource(input)

    @Throws(IOException::class)
    fun socketSource(socket: Socket): l44 = PlatformStreams.socketSource(socket)
}
