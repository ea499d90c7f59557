/*
 * Runs the messenger against the host's backend and watches the chat socket. The home screen opens
 * the socket with the session token, and the backend sees its identify and ping events. After a
 * drop, a move to the background or a loss of network, the socket reconnects only once the app is
 * in the foreground and the network is back. Connection attempts are counted from the backend's
 * request log.
 */
package com.belretec.messenger.core

import android.net.ConnectivityManager
import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected
import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_SUCCEED
import com.belretec.messenger.core.MessengerHost.Companion.SOCKET_REQUEST
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A6: the chat socket connects with the session token and keeps itself up by its rules. */
@RunWith(RobolectricTestRunner::class)
class ChatConnectionTest {
    private val host = MessengerHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun homeScreenConnectsTheSocketWhichVerifiesAndPings() {
        host.start()
        host.openHome()
        // Socket events are logged as the session followed by the event name.
        host.await { host.backend.socketEvents().containsAll(listOf("session-1 identify-me", "session-1 ping")) }

        val connection = host.get<ChatConnection>()
        assertEquals(Connected(VERIFICATION_SUCCEED), runBlocking { connection.withRetry(null) { connection.getState() } })
        // Exactly one upgrade carrying the session token was answered 101, so the socket connected
        // only once.
        assertEquals(1, host.requests("$SOCKET_REQUEST${host.sessionToken()} -> 101"))
    }

    @Test
    fun socketReconnectsAfterALossOnlyWithNetworkAndInTheForeground() {
        host.start()
        val home = host.openHome()
        val socket = host.get<SocketConnection>()
        host.await { host.backend.identityOf(host.sessionToken()) != null }

        // A drop on the server side, while the app is in the foreground with network, brings a
        // second connection attempt.
        host.backend.dropSockets()
        host.await { host.requests(SOCKET_REQUEST) == 2 }

        // Stopping the home screen disconnects the socket, and 1.5 s of idle time shows that no
        // new attempt is made while the app is in the background.
        home.stop()
        host.await { runBlocking { socket.observeState().first() } == SocketState.DISCONNECTED }
        host.idle(1500)
        assertEquals(2, host.requests(SOCKET_REQUEST))
        home.start()
        host.await { host.requests(SOCKET_REQUEST) == 3 }

        val connectivity = host.app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // Robolectric's connectivity shadow lets the test call the registered callbacks as if the
        // network were lost.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        host.await { runBlocking { socket.observeState().first() } == SocketState.DISCONNECTED }
        host.idle(1500)
        assertEquals(3, host.requests(SOCKET_REQUEST))
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        host.await { host.requests(SOCKET_REQUEST) == 4 }
    }
}
