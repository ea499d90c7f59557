/*
 * Lets an implementer expose one read-only API key string.
 */
package com.belretec.messenger.core

internal interface ApiKeyHolder {
    val apiKey: String
}
