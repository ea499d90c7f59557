package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param errors The errors of the response
 */


@JsonClass(generateAdapter = true)
data class ApiResponseError (

    /* The errors of the response */
    @Json(name = "errors")
    val errors: kotlin.collections.List<ApiError>? = null,

    )
