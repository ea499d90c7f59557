package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param articleTitle Title of the article
 * @param pageUrl Url of the page the comment is sent from
 * @param text Text of the comment
 * @param email Email of the commenter
 */


@JsonClass(generateAdapter = true)
data class ArticleCommentPost (

    /* Title of the article */
    @Json(name = "articleTitle")
    val articleTitle: kotlin.String,

    /* Url of the page the comment is sent from */
    @Json(name = "pageUrl")
    val pageUrl: kotlin.String,

    /* Text of the comment */
    @Json(name = "text")
    val text: kotlin.String,

    /* Email of the commenter */
    @Json(name = "email")
    val email: kotlin.String? = null,

    )
