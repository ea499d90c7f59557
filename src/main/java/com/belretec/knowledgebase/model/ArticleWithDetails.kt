/*
 * Holds one full knowledge-base article read from JSON: the basic fields (id, title, slug, publish
 * time, pinned status) plus body, timestamps, category, author, contributors, word count and
 * keywords.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, so every property without a default must be present
 * and non-null in the JSON or parsing fails, while tags, summary and featuredImageUrl fall back to
 * null when absent.
 */
@JsonClass(generateAdapter = true)
data class ArticleWithDetails(

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "title")
    val title: kotlin.String,

    @Json(name = "lastPublishedAt")
    val lastPublishedAt: kotlin.Long,

    @Json(name = "slug")
    val slug: kotlin.String,

    @Json(name = "pinned")
    val pinned: kotlin.Boolean,

    @Json(name = "body")
    val body: kotlin.String,

    @Json(name = "createdAt")
    val createdAt: kotlin.Long,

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

    @Json(name = "tags")
    val tags: kotlin.collections.List<kotlin.String>? = null,

    @Json(name = "summary")
    val summary: kotlin.String? = null,

    @Json(name = "featuredImageUrl")
    val featuredImageUrl: kotlin.String? = null,

    )
