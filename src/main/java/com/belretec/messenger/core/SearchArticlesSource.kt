package com.belretec.messenger.core

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belretec.knowledgebase.data.network.KnowledgeBaseService
import com.belretec.knowledgebase.model.FindArticlesPostPaging
import com.belretec.knowledgebase.model.SuggestedArticle

/**
 * The pages of one search. A page's key is the offset of its first article; the next page starts
 * after the last article loaded, until the server's total is reached. A new search starts over.
 */
class SearchArticlesSource(
    private val service: KnowledgeBaseService,
    private val data: ArticleSearchQuery,
) : PagingSource<Int, SuggestedArticle>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SuggestedArticle> {
        val offset = params.key ?: 0
        return try {
            val found = service.searchArticles(
                companyId = data.companyId,
                authorization = data.authorization,
                findArticlesPost = data.findArticlesPost.copy(
                    paging = FindArticlesPostPaging(limit = params.loadSize, offset = offset)
                )
            ).data.searchArticles
            val end = offset + found.results.size
            LoadResult.Page(
                data = found.results,
                prevKey = null,
                nextKey = if (found.results.isEmpty() || end >= found.pageInfo.totalCount) null else end
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SuggestedArticle>): Int? = null
}
