/*
 * Optional limit and offset for paging results, both defaulting to null; FindArticlesPost and
 * SuggestFromContextArticlesPost both use this type.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.core.FieldName
import com.belretec.messenger.core.GenerateAdapter

@GenerateAdapter(generateAdapter = true) public data class FindArticlesPostPaging(
    @FieldName(name = "limit")
    public val limit: Int? = null,
    @FieldName(name = "offset")
    public val offset: Int? = null,
)
