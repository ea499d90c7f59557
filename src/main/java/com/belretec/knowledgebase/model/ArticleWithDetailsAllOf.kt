package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param body Body of the article
 * @param createdAt The article's creation date.
 * @param lastUpdatedAt The last time the article has been modified.
 */


@JsonClass(generateAdapter = true)
data class ArticleWithDetailsAllOf (

    /* Body of the article */
    @Json(name = "body")
    val body: kotlin.String,

    /* The article's creation date. */
    @Json(name = "createdAt")
    val createdAt: kotlin.Long,

    /* The last time the article has been modified. */
    @Json(name = "lastUpdatedAt")
    val lastUpdatedAt: kotlin.Long,

    @Json(name = "category")
    val category: BaseCategory,

    @Json(name = "author")
    val author: ArticleWithDetailsAllOfAuthor,

    @Json(name = "contributors")
    val contributors: kotlin.collections.List<kotlin.String>,

    @Json(name = "wordCount")
    val wordCount: kotlin.Int,

    @Json(name = "keywords")
    val keywords: kotlin.collections.List<kotlin.String>,

    @Json(name = "featuredImageUrl")
    val featuredImageUrl: kotlin.String? = null,

    )
