/*
 * Exposes a conversation's enabled flag, config and rating; refresh does nothing by default.
 */
package com.belretec.messenger.core

interface ConversationSettings {
    val isEnabled: Boolean?
    val config: ConversationConfig
    val rating: Double?

    suspend fun refresh() {}
}
