package com.belretec.messenger.core

/**
 * Outcome of an update; [MapNotNullCollector] passes on only the successful ones.
 */
sealed class UpdateResult {
    class Success<T> : UpdateResult()
}
