/*
 * Holds the session token, its expiry, the user id and an optional refresh token.
 */
package com.belretec.messenger.core

import java.util.Date

interface AuthStorage {
    var token: String
    fun setRefreshToken(refreshToken: String?)
    var expiry: Date
    var userId: String
}
