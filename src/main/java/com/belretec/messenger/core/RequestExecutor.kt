/*
 * Contract that runs a suspending request and maps its ApiResponse into an ApiResult.
 */
package com.belretec.messenger.core

internal interface RequestExecutor {
    suspend fun <R> execute(makeRequest: suspend () -> ApiResponse<R>): ApiResult<R>
}
