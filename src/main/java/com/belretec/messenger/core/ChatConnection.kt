/*
 * Declares the contract for a chat connection: connecting with a verification result,
 * authenticating a user, reconnecting, and running work through withRetry. It exposes connection
 * state and conversation events as flows. ConnectionState covers disconnected, connecting and
 * connected phases, and a connected state carries one of five verification stages.
 */
package com.belretec.messenger.core

import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

interface ChatConnection {
    suspend fun connectWith(result: VerificationResult)
    suspend fun authenticate(userId: String)
    suspend fun reconnect()
    /**
     * okVerifications is a nullable list of verification stages, and the value produced by block
     * is what withRetry returns.
     */
    suspend fun <T> withRetry(okVerifications: List<ConnectionState.Connected.VerificationState>?, block: suspend () -> T): T
    suspend fun getState(): ConnectionState
    fun isActive(): Boolean
    fun isVerified(): Boolean
    fun observeState(): Flow<ConnectionState>
    fun observeStateChanges(): Flow<ConnectionState>
    fun <T : ConversationEvent> observeEvents(type: KClass<T>): Flow<T>
    fun dispatch(event: ConversationEvent)
    fun configure(options: ConnectionOptions)
    var config: VerificationResult

    sealed class ConnectionState {
        object Disconnected : ConnectionState()
        object Connecting : ConnectionState()
        /**
         * Connected is a data class, so two Connected values holding the same verification stage
         * compare equal.
         */
        data class Connected(val verificationState: VerificationState) : ConnectionState() {
            enum class VerificationState {
                NOT_VERIFIED,
                VERIFICATION_IN_PROGRESS,
                VERIFICATION_DELAYED,
                VERIFICATION_SUCCEED,
                VERIFICATION_FAILED
            }
        }
    }
}
