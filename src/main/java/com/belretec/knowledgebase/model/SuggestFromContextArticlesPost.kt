/*
 * Carries language, page URL, keyword list and autosuggest flag, which are all required and have
 * no defaults; only paging is optional.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.core.FieldName
import com.belretec.messenger.core.GenerateAdapter

@GenerateAdapter(generateAdapter = true) public data class SuggestFromContextArticlesPost(
    @FieldName(name = "languageId")
    public val languageId: String,
    @FieldName(name = "pageUrl")
    public val pageUrl: String,
    @FieldName(name = "keywords")
    public val keywords: List<String>,
    @FieldName(name = "autosuggest")
    public val autosuggest: Boolean,
    @FieldName(name = "paging")
    public val paging: FindArticlesPostPaging? = null,
)
