/*
 * Refreshes the session token on the component's dispatcher, saving and returning the new token,
 * or logging the failure and returning null.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.withContext

internal class RefreshTokenCoroutine(
    private val component: AuthComponent
) {
    suspend fun refreshToken(): String? = withContext(component.dispatchers.dispatcher()) {
        try {
            val oldToken = component.repository.getRefreshToken()
            val newToken = component.repository.refreshSession(component.apiKey, oldToken)
            // Stored data is cleared only when the server issued a different token, and this
            // happens before the new token is saved.
            if (newToken != oldToken) component.repository.clear()

            component.repository.saveToken(newToken)
            Logger.info("Session token was successfully refreshed")
            newToken
        } catch (e: Exception) {
            Logger.error("Failed to refresh session token", e)
            null
        }
    }
}
