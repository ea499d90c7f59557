package com.belretec.messenger.core

import android.content.Context
import com.belretec.messenger.auth.data.entity.SessionTokenRequestDto
import com.belretec.messenger.auth.data.network.AuthService
import java.util.Date

/**
 * The customer's session and identity as kept on the device: the session token (refreshed through
 * the session endpoint), the verified and claimed identifications, and the user's data.
 */
interface AuthRepository {
    fun getSessionToken(): String?

    /** The token a refresh continues from: the session token kept last. */
    fun getRefreshToken(): String?

    /** Asks for a session token for the messenger token [apiKey], continuing [previousToken]. */
    suspend fun refreshSession(apiKey: String?, previousToken: String?): String

    fun saveToken(token: String)

    /** Drops the session's data: its token and expiry. */
    fun clear()

    fun getVerifiedIdentification(): VerificationResult.Verified?

    fun saveVerifiedIdentification(identification: VerificationResult.Verified)

    fun clearVerifiedIdentification()

    fun getClaimedIdentification(): VerificationResult.Claimed?

    fun saveClaimedIdentification(identification: VerificationResult.Claimed)

    fun clearClaimedIdentification()

    /** Drops the user's data kept for the session: the user id. */
    fun clearUserData()
}

/**
 * Keeps the session in [storage] and the identifications in the same preferences; the session
 * token comes from [service], with the push token from [pushTokens] when there is one.
 */
internal class AuthRepositoryImpl(
    private val service: AuthService,
    private val storage: SharedPreferencesAuthStorage,
    private val pushTokens: PushTokenStore,
) : AuthRepository {
    private val preferences = storage.preferences

    override fun getSessionToken(): String? = storage.token.ifBlank { null }

    override fun getRefreshToken(): String? = getSessionToken()

    override suspend fun refreshSession(apiKey: String?, previousToken: String?): String {
        val request = SessionTokenRequestDto(
            messengerToken = apiKey ?: error("No API key"),
            previousSessionToken = previousToken,
            notificationsData = pushTokens.token?.let { SessionTokenRequestDto.NotificationsDataDto(it) },
        )
        return service.getSessionToken(request).sessionToken
    }

    override fun saveToken(token: String) {
        storage.token = token
        storage.setRefreshToken(token)
        storage.expiry = Date()
    }

    override fun clear() {
        storage.token = ""
        storage.setRefreshToken(null)
        storage.expiry = Date(0)
    }

    override fun getVerifiedIdentification(): VerificationResult.Verified? =
        preferences.getString(KEY_VERIFIED_TOKEN, null)?.let { VerificationResult.Verified(it) }

    override fun saveVerifiedIdentification(identification: VerificationResult.Verified) {
        preferences.edit().putString(KEY_VERIFIED_TOKEN, identification.token).apply()
    }

    override fun clearVerifiedIdentification() {
        preferences.edit().remove(KEY_VERIFIED_TOKEN).apply()
    }

    override fun getClaimedIdentification(): VerificationResult.Claimed? {
        val userId = preferences.getString(KEY_CLAIMED_USER, null) ?: return null
        val email = preferences.getString(KEY_CLAIMED_EMAIL, null) ?: return null
        return VerificationResult.Claimed(userId, email)
    }

    override fun saveClaimedIdentification(identification: VerificationResult.Claimed) {
        preferences.edit()
            .putString(KEY_CLAIMED_USER, identification.userId)
            .putString(KEY_CLAIMED_EMAIL, identification.email)
            .apply()
        storage.userId = identification.userId
    }

    override fun clearClaimedIdentification() {
        preferences.edit().remove(KEY_CLAIMED_USER).remove(KEY_CLAIMED_EMAIL).apply()
    }

    override fun clearUserData() {
        storage.userId = ""
    }

    private companion object {
        const val KEY_VERIFIED_TOKEN = "verified_identification"
        const val KEY_CLAIMED_USER = "claimed_user_id"
        const val KEY_CLAIMED_EMAIL = "claimed_email"
    }
}

/** [AuthStorage] in the messenger's auth preferences. */
internal class SharedPreferencesAuthStorage(context: Context) : AuthStorage {
    val preferences = context.getSharedPreferences("messenger_auth", Context.MODE_PRIVATE)

    override var token: String
        get() = preferences.getString("token", null).orEmpty()
        set(value) = preferences.edit().putString("token", value).apply()

    override fun setRefreshToken(refreshToken: String?) {
        preferences.edit().putString("refresh_token", refreshToken).apply()
    }

    override var expiry: Date
        get() = Date(preferences.getLong("expiry", 0L))
        set(value) = preferences.edit().putLong("expiry", value.time).apply()

    override var userId: String
        get() = preferences.getString("user_id", null).orEmpty()
        set(value) = preferences.edit().putString("user_id", value).apply()
}
