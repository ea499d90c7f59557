/*
 * Maps ChatConnection states onto IdentificationState values and publishes them on one shared
 * flow, which also carries Claiming when credentials are submitted. Because the flow has no replay
 * or buffer, anything emitted while nobody collects is dropped, so observeConnectionChanges should
 * be collected before claimIdentity runs.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class IdentificationComponent(private val socketComponent: ChatConnection) : IdentificationContract {

    private val stateChannel = MutableSharedFlow<IdentificationState>()

    /**
     * Each call launches another collector in the given scope, and every collector writes into the
     * same stateChannel, so all returned flows see the same emissions.
     */
    override fun observeConnectionChanges(scope: CoroutineScope): Flow<IdentificationState> {
        scope.launch {
            socketComponent.observeStateChanges().collect { connectionState -> 
                val identificationState = when {
                    connectionState == ChatConnection.ConnectionState.Disconnected ||
                    connectionState == ChatConnection.ConnectionState.Connecting -> IdentificationState.Idle
                    // A Connected state maps to Verified only for VERIFICATION_SUCCEED, and any
                    // other verification state becomes Failed.
                    connectionState is ChatConnection.ConnectionState.Connected -> when (connectionState.verificationState) {
                        ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_SUCCEED -> IdentificationState.Verified
                        else -> IdentificationState.Failed
                    }
                    else -> IdentificationState.Error(connectionState.toString())
                }
                stateChannel.emit(identificationState)
            }
        }
        return stateChannel.asSharedFlow()
    }

    override suspend fun claimIdentity(userId: String, token: String) {
        stateChannel.emit(IdentificationState.Claiming)
        socketComponent.connectWith(ConnectionConfig.Credentials(userId, token))
    }
}
