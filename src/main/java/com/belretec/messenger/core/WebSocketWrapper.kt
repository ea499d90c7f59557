/*
 * Keeps at most one OkHttp WebSocket at a time and exposes it as a SocketConnection. connect()
 * replaces any earlier socket and disconnect() closes it, both under the wrapper's lock, which the
 * close and failure callbacks also take. Connection state is published through a state flow; each
 * incoming text frame is parsed with Moshi into a WsEventDto, converted by toOutgoing and emitted
 * on a shared flow that observe() filters by event class.
 */
package com.belretec.messenger.core

import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.network.entity.event.WsEventDtoKt.toOutgoing
import com.squareup.moshi.Moshi
import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class WebSocketWrapper(
    private val httpClient: OkHttpClient,
    private val moshi: Moshi,
    private val scope: CoroutineScope,
) : WebSocketListener(), SocketConnection {

    /**
     * Volatile so send(), which reads it without the lock, sees the socket that connect() set on
     * another thread.
     */
    @Volatile
    private var webSocket: WebSocket? = null

    private val stateFlow = MutableStateFlow(SocketState.DISCONNECTED)

    /**
     * replay = 1 hands the most recent event to a collector that subscribes after it was emitted.
     */
    private val eventFlow = MutableSharedFlow<ConversationEvent>(replay = 1)

    private val jsonCodec by lazy {
        moshi.adapter(WsEventDto::class.java)
    }

    override val connectionState: Flow<SocketState>
        get() = stateFlow

    override fun disconnect() {
        Logger.debug("Close socket")
        synchronized(this) {
            // 1000 is the normal-closure code; clearing the field lets the following onClosing
            // pass the check in handleSocketClosed and report DISCONNECTED.
            webSocket?.close(1000, null)
            webSocket = null
        }
    }

    override fun connect(sessionToken: String) {
        synchronized(this) {
            // The old socket is dropped at once; any later close or failure callback for it is
            // ignored, since the field then points at the new socket.
            webSocket?.cancel()
            webSocket = null
            val request = Request.Builder()
                .url(
                    "wss://messenger-edge-ws.example/?sessionToken=$sessionToken",
                )
                .build()
            // This wrapper is the listener, so the new socket's callbacks come back to the
            // overrides below.
            webSocket = httpClient.newWebSocket(request, this)
            scope.launch { socketLoop(this@WebSocketWrapper) }
            Logger.debug("Socket connection started")
        }
    }

    override fun send(event: WsEventDto) {
        val payload = jsonCodec.toJson(event)
        // With no socket held, the event is serialized but not sent.
        webSocket?.send(payload)
        Logger.debug("Socket event sent: $event")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        super.onClosing(webSocket, code, reason)
        Logger.debug("Socket closed, code: $code")
        synchronized(this) {
            handleSocketClosed(webSocket)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        Logger.error("Socket failure", t)
        synchronized(this) {
            handleSocketClosed(webSocket)
        }
        t.printStackTrace()
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        scope.launch {
            stateFlow.emit(SocketState.CONNECTED)
        }
        Logger.debug("Socket opened")
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)
        try {
            // A frame holding JSON null yields null and is dropped without logging.
            val parsedEvent = jsonCodec.fromJson(text) ?: return
            val message = toOutgoing(parsedEvent)
            if (message == null) {
                Logger.e("Incoming socket message parsing error. Can't parse WS event: $parsedEvent")
                return
            }

            // emit suspends, so it runs in the scope rather than on the listener thread.
            scope.launch {
                eventFlow.emit(message)
            }
            Logger.debug("Incoming socket message: $message")
        } catch (e: Exception) {
            Logger.e("Incoming socket message parsing error: $e")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ConversationEvent> observe(eventClass: KClass<T>): Flow<T> {
        // Keeps events of the exact class or a subclass, which is what makes the unchecked cast
        // hold.
        return eventFlow
            .filter { it::class == eventClass || it::class.isSubclassOf(eventClass) }
            .map { it as T }
    }

    // Runs once per connect(): the new socket is connecting until it opens or fails.
    private suspend fun socketLoop(wrapper: WebSocketWrapper) {
        wrapper.stateFlow.emit(SocketState.CONNECTING)
    }

    // Called under the lock. A socket that a later connect() replaced changes nothing; the current
    // one, or one already let go by disconnect(), leaves the wrapper disconnected.
    private fun handleSocketClosed(closed: WebSocket) {
        if (webSocket != null && webSocket !== closed) return
        webSocket = null
        scope.launch {
            stateFlow.emit(SocketState.DISCONNECTED)
        }
    }
}
