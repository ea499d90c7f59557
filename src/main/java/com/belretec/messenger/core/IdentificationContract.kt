package com.belretec.messenger.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The customer's identification as the chat connection sees it, and the claim of an identity. */
interface IdentificationContract {
    fun observeConnectionChanges(scope: CoroutineScope): Flow<IdentificationState>

    suspend fun claimIdentity(userId: String, token: String)
}

/** Where the identification stands: waiting for a connection, claiming, verified, failed, or an error. */
sealed class IdentificationState {
    object Idle : IdentificationState()

    object Claiming : IdentificationState()

    object Verified : IdentificationState()

    object Failed : IdentificationState()

    data class Error(val message: String) : IdentificationState()
}
