package com.belretec.messenger.core

import com.belretec.messenger.network.entity.event.WsEventDto
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The raw chat socket: connected with a session token, it sends [WsEventDto] frames and publishes
 * its state and the [ConversationEvent]s it receives.
 */
interface SocketConnection {
    val connectionState: Flow<ConnectionState>

    fun connect(sessionToken: String)

    fun disconnect()

    fun send(event: WsEventDto)

    fun <T : ConversationEvent> observe(eventClass: KClass<T>): Flow<T>

    fun observeState(): Flow<ConnectionState> = connectionState

    fun <T : ConversationEvent> observeEvents(eventClass: KClass<T>): Flow<T> = observe(eventClass)

    fun dispatch(event: WsEventDto) = send(event)

    /**
     * Sends [ping] and waits for the pong that answers it, the one with the ping's id. The pongs
     * are watched before the ping goes out, so a quick answer is not missed.
     */
    suspend fun sendPing(ping: WsEventDto): ConversationEvent.Pong = coroutineScope {
        val pong = async(start = CoroutineStart.UNDISPATCHED) {
            observe(ConversationEvent.Pong::class).first { it.id == ping.id }
        }
        send(ping)
        pong.await()
    }

    enum class ConnectionState {
        CONNECTED,
        CONNECTING,
        DISCONNECTED
    }
}

/** The socket's state, under the name the socket wrapper uses. */
typealias SocketState = SocketConnection.ConnectionState

/** What the connection's keep-alive reports: no pong came in time. */
sealed class ConnectionEvent {
    object PingTimeout : ConnectionEvent()
}

/** The keep-alive events, under the name the ping uses. */
object WsEvent {
    typealias Ping = ConversationEvent.Ping
    typealias Pong = ConversationEvent.Pong
}

/** Sets the identity the connection verifies, as [ChatConnection.config]. */
fun ChatConnection.setConfig(result: VerificationResult) {
    config = result
}
