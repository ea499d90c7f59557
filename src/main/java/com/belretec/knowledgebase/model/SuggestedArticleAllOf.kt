/*
 * Holds only a category and optional highlights, the same two properties, with the same names and
 * types, that SuggestedArticle also declares.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.core.FieldName
import com.belretec.messenger.core.GenerateAdapter

@GenerateAdapter(generateAdapter = true) public data class SuggestedArticleAllOf(
    @FieldName(name = "category")
    public val category: BaseCategory,
    @FieldName(name = "highlights")
    public val highlights: SuggestedArticleAllOfHighlights? = null,
)
