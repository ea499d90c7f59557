/*
 * Wraps OkHttp's Android SocketAdapter so that the real adapter is built lazily. matchesSocket
 * answers straight from the factory. TLS-extension setup and protocol lookup go through
 * findDelegate, which creates and caches one delegate from the first socket the factory accepts.
 * That same delegate is then reused for every later socket.
 */
package com.belretec.messenger.core

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.android.SocketAdapter

/**
 * Socket adapter whose delegate is created by [socketAdapterFactory] for the first matching socket.
 */
class DelegatingSocketAdapter(private val socketAdapterFactory: SocketAdapterFactory) : SocketAdapter {
    private var delegate: SocketAdapter? = null

    override fun isSupported() = true

    @Synchronized
    private fun findDelegate(sslSocket: SSLSocket): SocketAdapter? {
        // Synchronized so that concurrent handshakes build at most one delegate. Before any socket
        // has matched, the result is null and both callers silently do nothing; once a delegate
        // exists, it is returned even for sockets the factory would reject.
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.createAdapter(sslSocket)
        }

        return delegate
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = socketAdapterFactory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? = findDelegate(sslSocket)?.getSelectedProtocol(sslSocket)

    override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        findDelegate(sslSocket)?.configureTlsExtensions(sslSocket, hostname, protocols)
    }

    interface SocketAdapterFactory {
        fun matchesSocket(sslSocket: SSLSocket): Boolean

        fun createAdapter(sslSocket: SSLSocket): SocketAdapter
    }
}
