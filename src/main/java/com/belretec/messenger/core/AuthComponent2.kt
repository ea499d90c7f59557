/*
 * Identifies and authenticates a chat connection. identify and identifyUser choose an
 * identification from repository data and caller input, and when it is accepted they put it into
 * the connection's config. authenticate fetches a token, sends it over the socket, then waits for
 * the first connection state carrying a verification outcome. On success, whatever config the
 * connection holds at that moment is persisted. On failure, the socket reconnects, all stored
 * identification and user data is cleared, and authentication reruns once. stateFlow reports
 * progress to observers of state.
 */
package com.belretec.messenger.core

import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected
import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_FAILED
import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_SUCCEED
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.take

internal class AuthComponent2(
    private val socketComponent: ChatConnection,
    override val repository: AuthRepository,
    override val dispatchers: DispatcherProvider,
) : AuthComponent {

    /**
     * Only setApiKey writes this. identify takes its own key argument and never reads it.
     */
    override var apiKey: String? = null
        private set
    /**
     * Starts at NONE. Each authenticateInternal call moves it to IN_PROGRESS, then to FAILED or
     * SUCCEED.
     */
    private val stateFlow = MutableStateFlow<AuthState>(AuthState.NONE)
    override val state: Flow<AuthState>
        get() = stateFlow

    override fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    override fun setIdentificationLevel(identificationLevel: IdentificationKind) {
        socketComponent.configure(identificationLevel)
    }

    /**
     * With refresh, the stored key is cleared first, so the choice below sees no stored key.
     * Example with stored key "A": input null or "A" gives Accepted(stored), while input "B" gives
     * Mismatch. With nothing stored, a blank input gives Anonymous and "B" gives Verified("B").
     */
    override fun identify(apiKey: String?, refresh: Boolean): IdentifyResult {
        if (refresh) repository.clearVerifiedIdentification()

        val storedApiKey = repository.getVerifiedIdentification()
        val verificationResult = when {
            storedApiKey != null -> {
                when {
                    apiKey.isNullOrBlank() -> {
                        IdentifyResult.Accepted(storedApiKey)
                    }
                    apiKey == storedApiKey.apiKey -> {
                        IdentifyResult.Accepted(storedApiKey)
                    }
                    else -> {
                        IdentifyResult.Mismatch
                    }
                }
            }
            apiKey.isNullOrBlank() -> {
                IdentifyResult.Accepted(VerificationResult.Anonymous)
            }
            else -> {
                IdentifyResult.Accepted(VerificationResult.Verified(apiKey))
            }
        }

        // A Mismatch leaves the connection's previous config in place.
        if (verificationResult is IdentifyResult.Accepted) {
            socketComponent.setConfig(verificationResult.identification)
        }

        return verificationResult
    }

    /**
     * This follows the same pattern as identify, except that the input counts only when both
     * userId and email are non-blank. Refresh also clears the stored user data.
     */
    override fun identifyUser(userId: String?, email: String?, refresh: Boolean): IdentifyUserResult {
        if (refresh) {
            repository.clearClaimedIdentification()
            repository.clearUserData()
        }

        val userDetails = repository.getClaimedIdentification()
        val verificationResult = when {
            userDetails != null -> {
                when {
                    // When either field is missing, the stored claim is reused without comparing
                    // anything.
                    userId.isNullOrBlank() || email.isNullOrBlank() -> {
                        IdentifyUserResult.Accepted(userDetails)
                    }
                    userDetails.userId == userId &&
                            userDetails.email == email -> {
                        IdentifyUserResult.Accepted(userDetails)
                    }
                    else -> {
                        IdentifyUserResult.Mismatch
                    }
                }
            }
            userId.isNullOrBlank() || email.isNullOrBlank() -> {
                IdentifyUserResult.Accepted(VerificationResult.Anonymous)
            }
            else -> {
                IdentifyUserResult.Accepted(VerificationResult.Claimed(userId, email))
            }
        }

        if (verificationResult is IdentifyUserResult.Accepted) {
            socketComponent.setConfig(verificationResult.identification)
        }

        return verificationResult
    }

    /**
     * This only reconnects the socket. Repository data is left untouched.
     */
    override suspend fun clearSession() {
        socketComponent.reconnect()
    }

    /** Authentication runs while the messenger's home screen is there. */
    override suspend fun start() {
        authenticate()
    }

    override suspend fun stop() {
        clearSession()
    }

    override suspend fun authenticate() {
        authenticateInternal(refresh = false)
    }

    private suspend fun authenticateInternal(refresh: Boolean) {
        stateFlow.value = AuthState.IN_PROGRESS

        // coroutineScope suspends until every coroutine started in it completes, and only then
        // yields the token.
        val token = coroutineScope { refreshTokenCoroutine(this@AuthComponent2) }

        // A null or blank token ends the attempt as FAILED, and the socket is never asked to
        // authenticate.
        if (token.isNullOrBlank()) {
            stateFlow.value = AuthState.FAILED
            return
        }
        socketComponent.authenticate(token)

        // This is set once the token is sent, before the verification outcome arrives. A failed
        // first attempt reruns this method, which sets IN_PROGRESS again.
        stateFlow.value = AuthState.SUCCEED

        // Only the first verification outcome is handled. Because a retry runs inside this
        // collect, the outer call returns only after the retry finishes.
        AuthFilterFlow(socketComponent.observeStateChanges()).take(1)
            .collect(AuthResultEmitter(refresh))
    }

    internal inner class AuthResultEmitter(
        private val refresh: Boolean,
    ) : FlowCollector<ChatConnection.ConnectionState> {
        override suspend fun emit(value: ChatConnection.ConnectionState) {
            handleAuthResult(value)
        }

        /**
         * A null or non-Connected state yields a null verificationState and falls through to else.
         */
        suspend fun handleAuthResult(result: ChatConnection.ConnectionState?) {
            when ((result as? Connected)?.verificationState) {
                VERIFICATION_SUCCEED -> {
                    // This saves the connection's current config, so it is whatever identify or
                    // identifyUser last set. Anonymous and null store nothing.
                    when (socketComponent.config) {
                        is VerificationResult.Claimed -> repository.saveClaimedIdentification(socketComponent.config as VerificationResult.Claimed)
                        is VerificationResult.Verified -> repository.saveVerifiedIdentification(socketComponent.config as VerificationResult.Verified)
                        is VerificationResult.Anonymous -> Unit
                        null -> Unit
                    }
                }
                VERIFICATION_FAILED -> {
                    // The retry runs with refresh set to true, so a second failure clears data
                    // without rerunning. That limits one authenticate call to two attempts.
                    socketComponent.reconnect()
                    repository.clearClaimedIdentification()
                    repository.clearUserData()
                    repository.clearVerifiedIdentification()
                    if (!refresh) {
                        authenticateInternal(refresh = true)
                    }
                }
                else -> Unit
            }
        }
    }

    // Passes on only connection states that carry a verification outcome.
    private class AuthFilterFlow(
        private val source: Flow<ChatConnection.ConnectionState>,
    ) : Flow<ChatConnection.ConnectionState> {
        /**
         * Each collect subscribes to the source anew and routes every value through the filter.
         */
        override suspend fun collect(collector: FlowCollector<ChatConnection.ConnectionState>) =
            source.collect(AuthFilterCollector(collector))

        private class AuthFilterCollector(
            private val collector: FlowCollector<ChatConnection.ConnectionState>,
        ) : FlowCollector<ChatConnection.ConnectionState> {
            override suspend fun emit(value: ChatConnection.ConnectionState) {
                // A null or non-Connected state compares as null, which is not in the list, so it
                // is dropped.
                if ((value as? Connected)?.verificationState in listOf(VERIFICATION_FAILED, VERIFICATION_SUCCEED)) {
                    collector.emit(value)
                }
            }
        }
    }
}
