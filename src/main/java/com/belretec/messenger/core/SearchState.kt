/*
 * Search outcomes: idle, an error with its reason, or a list of results.
 */
package com.belretec.messenger.core

sealed class SearchState<out T> {

    object Idle : SearchState<Nothing>()

    data class Error(val reason: String) : SearchState<Nothing>()

    data class Success<out T>(val data: List<T>) : SearchState<T>()
}
