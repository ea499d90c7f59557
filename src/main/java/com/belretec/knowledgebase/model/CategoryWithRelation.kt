package com.belretec.knowledgebase.model

import com.belretec.messenger.core.Json
import com.squareup.moshi.JsonClass

/**
 * Same fields as Category, plus its relations. parentCategory and subCategories default to null
 * when left out, and a null subCategories is distinct from an empty list.
 */
@JsonClass(generateAdapter = true)
data class CategoryWithRelation (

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

    @Json(name = "parentCategory")
    val parentCategory: Category? = null,

    @Json(name = "subCategories")
    val subCategories: kotlin.collections.List<Category>? = null,

    )
