package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * @param id Id of the category
 * @param title Title of the category
 * @param slug Slug of the category
 * @param featuredImageUrl Url of the featured image of the category
 */


@JsonClass(generateAdapter = true)
data class Category (

    /* Id of the category */
    @Json(name = "id")
    val id: kotlin.String,

    /* Title of the category */
    @Json(name = "title")
    val title: kotlin.String,

    /* Slug of the category */
    @Json(name = "slug")
    val slug: kotlin.String,

    /* Url of the featured image of the category */
    @Json(name = "featuredImageUrl")
    val featuredImageUrl: kotlin.String? = null,

    )
