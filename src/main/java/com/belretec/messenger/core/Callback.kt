package com.belretec.messenger.core

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * Receives the outcome of a [Call]: either its response or the failure that prevented one.
 */
interface Callback {
    /**
     * Called when the request could not be executed.
     */
    fun onFailure(call: Call, e: IOException)

    /**
     * Called when the HTTP response was returned by the remote server.
     *
     * @param call the [Call] that produced the response.
     * @param response the [Response] returned by the server.
     */
    fun onResponse(call: Call, response: Response)
}
