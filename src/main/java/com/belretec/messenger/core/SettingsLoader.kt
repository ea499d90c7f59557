package com.belretec.messenger.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async

/**
 * Fetches the settings for the configured API key once for everyone who waits for them: the start
 * begins the fetch, and the home screen waits for its outcome. A fetch that gave no settings is
 * tried again by the next [load].
 */
internal class SettingsLoader(
    private val repository: SettingsRepository,
    private val config: MessengerConfig,
    private val scope: CoroutineScope,
) {
    private var loading: Deferred<Boolean>? = null

    @OptIn(ExperimentalCoroutinesApi::class)
    @Synchronized
    fun start(): Deferred<Boolean> =
        loading?.takeUnless { it.isCompleted && (it.getCompletionExceptionOrNull() != null || !it.getCompleted()) }
            ?: scope.async {
                repository.saveDixaMessengerSettings(config.apiKey, config.availableLanguages)
                repository.hasSettings()
            }.also { loading = it }

    /** Whether settings are at hand, once the fetch under way (or a new one) is over. */
    suspend fun load(): Boolean = start().await()
}
