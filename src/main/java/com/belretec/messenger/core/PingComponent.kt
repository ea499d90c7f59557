package com.belretec.messenger.core

import com.belretec.messenger.network.entity.event.WsEventDtoKt.toWsEventDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull

class PingComponent(private val wrappedSocket: SocketConnection) {

    /**
     * Pings while the connection lives; when a pong does not come in time the socket is dropped,
     * so that the connection starts again.
     */
    suspend fun start() {
        init().collect { event ->
            if (event == ConnectionEvent.PingTimeout) wrappedSocket.disconnect()
        }
    }

    fun init(): Flow<ConnectionEvent> = flow {
        emit(runPingLoop())
    }

    // Waits up to 10 s for each pong and pings again 20 s after it arrives
    private suspend fun runPingLoop(): ConnectionEvent {
        while (true) {
            val ping = toWsEventDto(WsEvent.Ping(null))
            val pong: WsEvent.Pong? = withTimeoutOrNull(10000L) {
                wrappedSocket.sendPing(ping)
            }
            if (pong == null) {
                break
            }
            delay(20000L)
        }
        Logger.debug("Ping timed out waiting for Pong")
        return ConnectionEvent.PingTimeout
    }
}
