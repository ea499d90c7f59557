package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param slug Slug of the category
 * @param featuredImageUrl Url of the featured image of the category
 */


@JsonClass(generateAdapter = true)
data class CategoryAllOf (

    /* Slug of the category */
    @Json(name = "slug")
    val slug: kotlin.String,

    /* Url of the featured image of the category */
    @Json(name = "featuredImageUrl")
    val featuredImageUrl: kotlin.String? = null,

    )
