/*
 * Bundles the required languageId, pageUrl and search text with optional paging and filters, which
 * both default to null.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.core.FieldName
import com.belretec.messenger.core.GenerateAdapter

@GenerateAdapter(generateAdapter = true) public data class FindArticlesPost(
    @FieldName(name = "languageId")
    public val languageId: String,
    @FieldName(name = "pageUrl")
    public val pageUrl: String,
    @FieldName(name = "text")
    public val text: String,
    @FieldName(name = "paging")
    public val paging: FindArticlesPostPaging? = null,
    @FieldName(name = "filters")
    public val filters: FindArticlesPostFilters? = null,
)
