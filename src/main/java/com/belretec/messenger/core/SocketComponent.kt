/*
 * Turns a raw socket into a chat connection that is verified before use. The constructor takes
 * network availability, app visibility, a ping component and dispatchers. authenticate starts two
 * coroutines in one supervisor scope: one hands every incoming event to
 * VerificationStateCollector, the other watches network, socket state and visibility. That watcher
 * connects, disconnects or sends a verification request in response. Observers see the socket
 * state merged with verificationStatus. connectionStatus, config and identificationLevel are
 * shared between the watcher, the verification calls and the public checks. reconnect cancels
 * everything started in the scope, so the watchers run again only after another authenticate.
 */
package com.belretec.messenger.core

import com.belretec.messenger.core.ChatConnection.ConnectionState
import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected.VerificationState
import com.belretec.messenger.network.entity.event.WsEventDtoKt.toWsEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlin.reflect.KClass

/**
 * Depends on authenticate having been called; until then nothing drives the socket.
 */
internal class SocketComponent(
    private val networkConnection: NetworkConnection,
    internal val wrappedSocket: SocketConnection,
    private val messengerVisibilityObserver: StateSource,
    private val pingComponent: PingComponent,
    private val dispatchers: Dispatchers,
) : ChatConnection {
    /**
     * Holds the single keep-alive job; being a child of scope, it is also cancelled by reconnect
     * and authenticate.
     */
    internal var connectJob: Job? = null
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and cancelChildren
     * leaves the scope usable for new launches.
     */
    private val scope = CoroutineScope(dispatchers.io + SupervisorJob())

    private var identificationLevel: IdentificationKind = IdentificationKind.ANONYMOUS
    override var config: VerificationResult = VerificationResult.None

    internal val verificationStatus = MutableStateFlow(VerificationState.NOT_VERIFIED)
    /**
     * Read only by connectSocket, to decide whether a reconnect must wait.
     */
    private val connectionStatus = MutableStateFlow<ConnectionState>(ConnectionState.Connecting)

    /**
     * combine emits once both flows have a value, then again on every change of either one.
     */
    override fun observeStateChanges(): Flow<ConnectionState> {
        return combine(wrappedSocket.observeState(), verificationStatus) { state, verification ->
            when (state) {
                SocketConnection.ConnectionState.CONNECTED -> ConnectionState.Connected(verification)
                SocketConnection.ConnectionState.CONNECTING -> ConnectionState.Connecting
                SocketConnection.ConnectionState.DISCONNECTED -> ConnectionState.Disconnected
            }
        }
    }

    /**
     * Connecting is held back 3000 ms and dropped if a newer state arrives first. For example,
     * Connecting followed by a verified Connected 1 s later emits only Connected. Connected passes
     * only when verification succeeded or was delayed.
     */
    override fun observeState(): Flow<ConnectionState> {
        return observeStateChanges()
            .filter {
                when (it) {
                    is ConnectionState.Connected -> {
                        it.verificationState == VerificationState.VERIFICATION_SUCCEED ||
                            it.verificationState == VerificationState.VERIFICATION_DELAYED
                    }
                    ConnectionState.Connecting -> true
                    ConnectionState.Disconnected -> false
                }
            }
            .debounce {
                when (it) {
                    is ConnectionState.Connected -> 0L
                    ConnectionState.Connecting -> 3000L
                    ConnectionState.Disconnected -> 0L
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Cancels every coroutine in scope, including both watchers started by authenticate and the
     * keep-alive job.
     */
    override suspend fun reconnect() {
        withContext(dispatchers.io) {
            wrappedSocket.disconnect()
            scope.coroutineContext.cancelChildren()
        }
    }

    override suspend fun authenticate(authToken: String) {
        withContext(dispatchers.io) {
            // Cancels the watchers of an earlier call first, so each token has only one pair of
            // watchers.
            scope.coroutineContext.cancelChildren()
            scope.launch {
                observeConnectionEvents()
            }

            scope.launch {
                observeAndConnect(authToken)
            }
        }
    }

    /**
     * A null list means only VERIFICATION_SUCCEED is accepted.
     */
    override suspend fun <T> withRetry(validStates: List<VerificationState>?, task: suspend () -> T): T {
        val currentValidStates = validStates ?: listOf(VerificationState.VERIFICATION_SUCCEED)
        // The 10 s limit covers both waiting for a valid state and running task; exceeding it
        // throws TimeoutCancellationException.
        return withTimeout(CONNECTION_TIMEOUT_MS) {
            observeStateChanges()
                .filter {
                    when (it) {
                        is ConnectionState.Connected -> it.verificationState in currentValidStates
                        else -> false
                    }
                }
                .take(1)
                .first()
            task()
        }
    }

    override fun isActive(): Boolean {
        return identificationLevel == IdentificationKind.CLAIMED && config !is VerificationResult.Unverified
    }

    override fun isVerified(): Boolean {
        return identificationLevel == IdentificationKind.VERIFIED && config !is VerificationResult.Verified
    }

    override fun configure(identificationLevel: IdentificationKind) {
        this.identificationLevel = identificationLevel
    }

    /**
     * config is replaced only when a VerificationResponse arrives within 10 s; on timeout the old
     * config stays.
     */
    override suspend fun connectWith(result: VerificationResult) {
        val response: ConversationEvent.VerificationResponse? =
            withTimeoutOrNull(CONNECTION_TIMEOUT_MS) {
                dispatch(ConversationEvent.VerificationRequest(result))
                observeEvents(ConversationEvent.VerificationResponse::class).first()
            }
        if (response != null) {
            config = result
        }
    }

    /**
     * Suspends until the socket state flow has produced its first value.
     */
    override suspend fun getState(): ConnectionState {
        return observeStateChanges().take(1).first()
    }

    override fun dispatch(event: ConversationEvent) {
        wrappedSocket.send(toWsEventDto(event))
    }

    override fun <T : ConversationEvent> observeEvents(
        eventClass: KClass<T>,
    ): Flow<T> {
        return wrappedSocket.observeEvents(eventClass)
    }

    /**
     * Runs until cancelled by reconnect or a later authenticate.
     */
    private suspend fun observeConnectionEvents() {
        wrappedSocket.observeEvents(ConversationEvent::class).collect(
            VerificationStateCollector(this),
        )
    }

    /**
     * collect handles one tuple at a time, so a verification wait of up to 10 s delays handling of
     * later changes.
     */
    private suspend fun observeAndConnect(authToken: String) {
        combine(
            networkConnection.observeState(),
            wrappedSocket.observeState(),
            messengerVisibilityObserver.getStateFlow(),
        ) { isNetworkAvailable, connectionState, isAppInForeground ->
            Triple(isNetworkAvailable, connectionState, isAppInForeground)
        }.collect { (isNetworkAvailable, connectionState, isAppInForeground) ->
            handleConnectionUpdate(isNetworkAvailable, connectionState, isAppInForeground, authToken)
        }
    }

    /** Starts the keep-alive of a verified connection again. */
    internal fun restartConnectionJob() = restartConnectJob()

    /** Identifies again with the current config once the connection is idle. */
    internal fun sendVerificationRequestAuto() {
        // Captures config at call time; the send is cancelled with the other scope children.
        scope.launch { VerificationRequestSender(this@SocketComponent, config).send() }
    }

    // Cancels the running job and starts a new one in the component scope.
    private fun restartConnectJob() {
        // Cancelling before launching keeps at most one ping job referenced by connectJob.
        connectJob?.cancel()
        connectJob = scope.launch {
            pingComponent.start()
        }
    }

    private suspend fun handleConnectionUpdate(
        isNetworkAvailable: Boolean,
        connectionState: SocketConnection.ConnectionState,
        isAppInForeground: AppVisibility,
        authToken: String,
    ) {
        // With no network or the app in the background, the socket is closed whatever its state.
        if (isNetworkAvailable && isAppInForeground != AppVisibility.BACKGROUND) {
            when (connectionState) {
                SocketConnection.ConnectionState.CONNECTED -> {
                    // Only the first CONNECTED after a reset starts verification; later emissions
                    // while verified return early.
                    if (verificationStatus.value == VerificationState.NOT_VERIFIED) {
                        connectionStatus.emit(ConnectionState.Connected(VerificationState.VERIFICATION_IN_PROGRESS))
                    } else {
                        return
                    }
                }
                SocketConnection.ConnectionState.DISCONNECTED -> {
                    // Resetting before connecting makes the next CONNECTED start verification
                    // again.
                    verificationStatus.emit(VerificationState.NOT_VERIFIED)
                    connectSocket(authToken)
                    return
                }
                else -> return
            }
            // For example, with an ANONYMOUS level neither check passes, so a request is sent. A
            // CLAIMED level with a config that is not Unverified skips the request and marks
            // verification delayed.
            if (!isActive() && !isVerified()) {
                sendVerificationRequest()
            } else {
                verificationStatus.emit(VerificationState.VERIFICATION_DELAYED)
            }
        } else {
            disconnectSocket()
        }
    }

    private suspend fun connectSocket(authToken: String) {
        // The previous value is read before it is overwritten, so only a connection that had
        // reached Connected waits 1000 ms. First connects and connects after disconnectSocket
        // start at once.
        val previousState = connectionStatus.value
        connectionStatus.emit(ConnectionState.Disconnected)
        if (previousState is ConnectionState.Connected) {
            delay(RECONNECT_DELAY_MS)
        }
        wrappedSocket.connect(authToken)
    }

    private suspend fun disconnectSocket() {
        // Sets Connecting rather than Disconnected, so the following connectSocket does not wait.
        connectionStatus.emit(ConnectionState.Connecting)
        verificationStatus.emit(VerificationState.NOT_VERIFIED)
        wrappedSocket.disconnect()
        connectJob?.cancel()
    }

    private suspend fun sendVerificationRequest() {
        // Snapshot so the request uses one config even if config changes during the wait.
        val currentConfig = config
        val verificationResponse = withTimeoutOrNull(CONNECTION_TIMEOUT_MS) {
            dispatch(ConversationEvent.VerificationRequest(currentConfig))
            observeEvents(ConversationEvent.VerificationResponse::class).first()
        }
        // Only the arrival of a response is checked here, not its contents; no reply within 10 s
        // closes the socket.
        if (verificationResponse == null) {
            disconnectSocket()
        }
    }

    companion object {
        private const val RECONNECT_DELAY_MS = 1000L
        /**
         * Shared by withRetry, connectWith and sendVerificationRequest.
         */
        private const val CONNECTION_TIMEOUT_MS = 10_000L
    }
}
