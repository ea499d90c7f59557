package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param summary Summary of the article
 */


@JsonClass(generateAdapter = true)
data class ArticleAllOf (

    /* Summary of the article */
    @Json(name = "summary")
    val summary: kotlin.String? = null,

    )
