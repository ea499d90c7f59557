/*
 * Plugs Android 10+ TLS support into the OkHttp platform layer. The factory returns an adapter
 * only on Android at SDK 29 or higher. The adapter turns on session tickets and sets the ALPN
 * protocol names on each socket before the handshake, then reads back the negotiated protocol
 * afterwards.
 */
package com.belretec.messenger.core

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter

@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean = isSupportedPlatform()

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    // An empty protocol means none was negotiated.
    @SuppressLint("NewApi")
    override fun getSelectedProtocol(sslSocket: SSLSocket): String? =
        try {
            // Sockets that throw UnsupportedOperationException here also yield null, so callers
            // treat them as having negotiated no protocol.
            sslSocket.applicationProtocol.let { protocol ->
                if (protocol == null || protocol == "") null else protocol
            }
        } catch (e: UnsupportedOperationException) {
            null
        }

    @SuppressLint("NewApi")
    override fun configureTlsExtensions(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>,
    ) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)
            // The parameters are edited and then assigned back to the socket, because the socket
            // reads the ALPN list only from what is set on it.
            val parameters = sslSocket.sslParameters
            val protocolNames = Platform.alpnProtocolNames(protocols)
            parameters.setApplicationProtocols(protocolNames.toTypedArray())
            sslSocket.sslParameters = parameters
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException is rethrown as IOException, so OkHttp handles it as a
            // failed connection.
            throw IOException("Android internal error", e)
        }
    }

    companion object AndroidSocketAdapterFactory {
        fun create(): SocketAdapter? {
            if (!isSupportedPlatform()) return null
            return AndroidSocketAdapter()
        }

        /**
         * SDK 29 is the first level that provides the SSLSockets calls used above.
         */
        fun isSupportedPlatform(): Boolean = Platform.isAndroid && (Build.VERSION.SDK_INT >= 29)
    }
}
