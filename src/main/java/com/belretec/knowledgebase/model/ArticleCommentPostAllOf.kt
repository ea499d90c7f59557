package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param text Text of the comment
 * @param email Email of the commenter
 */


@JsonClass(generateAdapter = true)
data class ArticleCommentPostAllOf (

    /* Text of the comment */
    @Json(name = "text")
    val text: kotlin.String,

    /* Email of the commenter */
    @Json(name = "email")
    val email: kotlin.String? = null,

    )
