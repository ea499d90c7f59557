/*
 * Holds a category's optional parent and list of sub-categories. Both default to null, so an
 * instance can be built with no arguments.
 */
package com.belretec.knowledgebase.model

import com.belretec.messenger.core.FieldName
import com.belretec.messenger.core.GenerateAdapter

@GenerateAdapter(generateAdapter = true) public data class CategoryWithRelationAllOf(
    @FieldName(name = "parentCategory")
    public val parentCategory: Category? = null,
    @FieldName(name = "subCategories")
    public val subCategories: List<Category>? = null,
)
