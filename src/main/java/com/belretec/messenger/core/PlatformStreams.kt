package com.belretec.messenger.core

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.util.logging.Logger
import okio.Sink
import okio.Source
import okio.sink
import okio.source

/**
 * Okio's JVM streams over files, streams and sockets, and its logger, under the name IoStreams and
 * SocketCloseTimeout call.
 */
internal object PlatformStreams {
    private val logger: Logger = Logger.getLogger("okio.Okio")

    fun logger(): Logger = logger

    /**
     * Android's socket close can fail with an AssertionError that wraps the "getsockname failed"
     * error; Okio treats that one as an I/O failure.
     */
    fun isAndroidGetsocknameError(e: AssertionError): Boolean =
        e.cause != null && e.message?.contains("getsockname failed") == true

    fun fileSink(file: File, append: Boolean): Sink = file.sink(append)

    fun outputStreamSink(out: OutputStream): Sink = out.sink()

    fun socketSink(socket: Socket): Sink = socket.sink()

    fun fileSource(file: File): Source = file.source()

    fun inputStreamSource(input: InputStream): Source = input.source()

    fun socketSource(socket: Socket): Source = socket.source()
}
