/*
 * Runs PingComponent under runTest's virtual clock against a scripted socket. PeerSocket counts
 * sends and disconnects, and answers each send at once by emitting a Pong on the flow that observe
 * filters by type. A peer that echoes the ping's id keeps the connection for a minute of pings. A
 * peer that answers with another id gets disconnected just after 10 s, having received one ping.
 */
package com.belretec.messenger.core

import com.belretec.messenger.network.entity.event.WsEventDto
import kotlin.reflect.KClass
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A6: the keep-alive pings, waits 10 s for the pong with the ping's id, and drops the socket without one. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class PingComponentTest {
    /** A socket whose peer answers each ping with a pong carrying [pongId] of the ping's id. */
    private class PeerSocket(val pongId: (String) -> String) : SocketConnection {
        private val events = MutableSharedFlow<ConversationEvent>(extraBufferCapacity = 8)
        var pings = 0
        var disconnects = 0
        /**
         * Always reports CONNECTED.
         */
        override val connectionState = MutableStateFlow(SocketState.CONNECTED)

        override fun connect(sessionToken: String) {}

        override fun disconnect() {
            disconnects++
        }

        /**
         * Every sent event counts as a ping, and the reply's id comes from applying pongId to the
         * event's id.
         */
        override fun send(event: WsEventDto) {
            pings++
            events.tryEmit(ConversationEvent.Pong(pongId(event.id)))
        }

        override fun <T : ConversationEvent> observe(eventClass: KClass<T>): Flow<T> =
            events.filterIsInstance(eventClass)
    }

    @Test
    fun answeredPingsRepeatEvery20SecondsAndAPongForAnotherPingTimesOutAfter10() = runTest {
        val answered = PeerSocket { it }
        val keepAlive = launch { PingComponent(answered).start() }
        // 60,001 virtual ms cover pings at 0, 20, 40 and 60 s: four in all.
        advanceTimeBy(60_001)
        assertEquals(4, answered.pings)
        assertEquals(0, answered.disconnects)
        // runTest waits for its launched children, so the endless ping loop has to be cancelled.
        keepAlive.cancel()

        // Every reply carries a different id, so no pong ever matches the ping.
        val stale = PeerSocket { "not-$it" }
        launch { PingComponent(stale).start() }
        // At 9,999 ms the component is still inside its 10 s wait.
        advanceTimeBy(9_999)
        assertEquals(0, stale.disconnects)
        advanceTimeBy(2)
        // Runs the tasks due at the current virtual time of 10,001 ms, including the timeout's
        // disconnect.
        runCurrent()
        assertEquals(1, stale.disconnects)
        // Only the first ping went out; the next one would have been due at 20 s.
        assertEquals(1, stale.pings)
    }
}
