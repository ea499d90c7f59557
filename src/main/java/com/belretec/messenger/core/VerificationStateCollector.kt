/*
 * Collects a flow of conversation events and turns idle and session-error events into verification
 * states on the socket component. emit casts each value to ConversationEvent and hands it to
 * handleVerificationState. An idle event reports success and restarts the connection job. A
 * session error maps its reason to a state, and then the connect job is cancelled. The Unknown
 * reason also sends an automatic verification request, and IdentificationRequired reconfigures the
 * component. Other events are ignored.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.FlowCollector

internal class VerificationStateCollector<in T>(private val component: SocketComponent) : FlowCollector<T> {

    suspend fun handleVerificationState(session: ConversationEvent) {
        when (session) {
            is ConversationEvent.Idle -> {
                component.verificationStatus.emit(ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_SUCCEED)
                component.restartConnectionJob()
            }
            is ConversationEvent.ConversationError.SessionError -> {
                when (val reason = session.reason) {
                    ConversationEvent.ConversationError.SessionError.SessionErrorReason.NoReason -> {
                        component.verificationStatus.emit(ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_FAILED)
                    }
                    ConversationEvent.ConversationError.SessionError.SessionErrorReason.Unknown -> {
                        component.verificationStatus.emit(ChatConnection.ConnectionState.Connected.VerificationState.NOT_VERIFIED)
                        component.sendVerificationRequestAuto()
                    }
                    // The server turned the identity down.
                    ConversationEvent.ConversationError.SessionError.SessionErrorReason.Terminated -> {
                        component.verificationStatus.emit(ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_FAILED)
                    }
                    is ConversationEvent.ConversationError.SessionError.SessionErrorReason.IdentificationRequired -> {
                        component.configure(reason.kind)
                        component.setConfig(ConnectionConfig.Default)
                        component.verificationStatus.emit(ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_DELAYED)
                    }
                }
                // Reached for every session-error reason, after that reason's state has been
                // emitted.
                component.connectJob?.cancel()
            }
            else -> {}
        }
    }

    override suspend fun emit(value: T) {
        // Any value that is not a ConversationEvent fails this cast with ClassCastException.
        handleVerificationState(value as ConversationEvent)
    }
}
