package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param id Id of the article
 * @param title Title of the article
 * @param lastPublishedAt The last published date of the article.
 * @param slug Slug of the article
 * @param pinned Article pinned status.
 */


@JsonClass(generateAdapter = true)
data class BaseArticle (

    /* Id of the article */
    @Json(name = "id")
    val id: kotlin.String,

    /* Title of the article */
    @Json(name = "title")
    val title: kotlin.String,

    /* The last published date of the article. */
    @Json(name = "lastPublishedAt")
    val lastPublishedAt: kotlin.Long,

    /* Slug of the article */
    @Json(name = "slug")
    val slug: kotlin.String,

    /* Article pinned status. */
    @Json(name = "pinned")
    val pinned: kotlin.Boolean,

    @Json(name = "tags")
    val tags: kotlin.collections.List<kotlin.String>? = null,

    )
