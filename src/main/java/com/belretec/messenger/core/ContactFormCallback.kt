/*
 * Callback pair: onResult delivers a channel with its result, onError an error.
 */
package com.belretec.messenger.core

interface ContactFormCallback {
    fun onResult(channel: ChatChannel, result: ChatResult)

    fun onError(error: ChatError)
}
