/*
 * Closes a socket when an okio AsyncTimeout fires, so that a read or write blocked on it fails.
 * The resulting IOException is a SocketTimeoutException that keeps its cause. Close failures are
 * logged instead of being propagated.
 */
package com.belretec.messenger.core

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level
import okio.AsyncTimeout

private class SocketCloseTimeout(
    private val socket: Socket,
) : AsyncTimeout() {

    override fun newTimeoutException(cause: IOException?): IOException =
        SocketTimeoutException("timeout").apply { if (cause != null) initCause(cause) }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            PlatformStreams.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only the Android getsockname AssertionError is logged and swallowed; any other
            // AssertionError is rethrown from the timeout callback.
            if (IoStreams.isAndroidGetsocknameError(e)) {
                PlatformStreams.logger()
                    .log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
