/*
 * Describes one suggested article with six required fields, while tags and highlights are optional
 * and null when absent.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.core.FieldName
import com.belretec.messenger.core.GenerateAdapter

@GenerateAdapter(generateAdapter = true) public data class SuggestedArticle(
    @FieldName(name = "id")
    public val id: String,
    @FieldName(name = "title")
    public val title: String,
    @FieldName(name = "lastPublishedAt")
    public val lastPublishedAt: kotlin.Long,
    @FieldName(name = "slug")
    public val slug: String,
    @FieldName(name = "pinned")
    public val pinned: Boolean,
    @FieldName(name = "category")
    public val category: BaseCategory,
    @FieldName(name = "tags")
    public val tags: List<String>? = null,
    @FieldName(name = "highlights")
    public val highlights: SuggestedArticleAllOfHighlights? = null,
)
