package com.belretec.messenger.core

import kotlinx.coroutines.flow.Flow

/** Authentication of the customer, started and stopped with the messenger's home screen. */
interface AuthComponent {
    suspend fun start()

    suspend fun stop()

    /** The session and identity kept on the device. */
    val repository: AuthRepository

    val dispatchers: DispatcherProvider

    /** The messenger token that sessions are asked for. */
    val apiKey: String?

    val state: Flow<AuthState>

    fun setApiKey(apiKey: String)

    fun setIdentificationLevel(identificationLevel: IdentificationKind)

    /** Identifies the customer by key: verified with a key, anonymous without one. */
    fun identify(apiKey: String?, refresh: Boolean): IdentifyResult

    /** Identifies the customer as a claimed user with [userId] and [email]. */
    fun identifyUser(userId: String?, email: String?, refresh: Boolean): IdentifyUserResult

    suspend fun clearSession()

    /** Gets a session token and connects with it, retrying once after a failed verification. */
    suspend fun authenticate()
}

/** Refreshes [component]'s session token; null when that failed. */
internal suspend fun refreshTokenCoroutine(component: AuthComponent): String? =
    RefreshTokenCoroutine(component).refreshToken()
