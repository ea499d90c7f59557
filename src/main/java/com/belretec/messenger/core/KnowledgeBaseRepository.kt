/*
 * Builds credentialed requests to the knowledge-base service and turns its replies into app
 * models, paged flows or plain results. Each override first gets the session token, company id and
 * language id from getQueryParams, then fills in the service call. A missing token or company id
 * throws before any request goes out. Responses are either passed through as they come or mapped
 * into ArticleDetails, ArticleLink and CategoryWithArticles2. The class holds only its three
 * constructor dependencies and keeps no mutable state between calls.
 */
package com.belretec.messenger.core

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.belretec.knowledgebase.data.network.KnowledgeBaseService
import com.belretec.knowledgebase.model.ArticleCommentPost
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.knowledgebase.model.ArticleViewPost
import com.belretec.knowledgebase.model.AsyncResult
import com.belretec.knowledgebase.model.CategoryWithArticles
import com.belretec.knowledgebase.model.FindArticlesPost
import com.belretec.knowledgebase.model.FindArticlesPostPaging
import com.belretec.knowledgebase.model.SuggestFromContextArticlesPost
import com.belretec.knowledgebase.model.SuggestedArticle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements KnowledgeBaseDataSource over KnowledgeBaseService. Every call reads its credentials
 * first and returns only the inner data of the service response.
 */
class KnowledgeBaseRepository(
    private val service: KnowledgeBaseService,
    private val authRepository: AuthRepository,
    private val settingsRepository: SettingsRepository
) : KnowledgeBaseDataSource {

    /** Returns the session token, the company id and the language id used by every request. */
    private suspend fun getQueryParams(): Triple<String, String, String> {
        // error throws IllegalStateException, so a null token or company id stops the calling
        // method before the service is reached.
        val sessionToken = authRepository.getSessionToken() ?: error("Session Token null")
        val companyId = settingsRepository.getCompanyId() ?: error("Knowledge base companyId null")
        // The language id is not null-checked here and is passed on as returned.
        val languageId = settingsRepository.getLanguageId()

        return Triple(sessionToken, companyId, languageId)
    }

    override suspend fun postArticleFeedback(request: ArticleFeedbackRequest): AsyncResult {
        // This request takes no language id, so the third value is discarded.
        val (sessionToken, companyId, _) = getQueryParams()

        // ArticleFeedbackPost.Reaction.valueOf matches request.reaction.value by constant name and
        // throws IllegalArgumentException when no constant has that exact name.
        return service.postArticleFeedback(
            articleId = request.articleId,
            companyId = companyId,
            authorization = sessionToken,
            articleFeedbackPost = ArticleFeedbackPost(
                request.articleTitle,
                "https://",
                ArticleFeedbackPost.Reaction.valueOf(request.reaction.value)
            )
        ).data.articleFeedback
    }

    override suspend fun getArticleDetails(articleId: String): ArticleDetails {
        val (sessionToken, companyId, languageId) = getQueryParams()

        // Only the category title is kept from the nested category, which flattens the article
        // into ArticleDetails.
        return service.getArticleDetails(
            articleId = articleId,
            languageId = languageId,
            companyId = companyId,
            authorization = sessionToken,
            device = "https://"
        ).data.article.let {
            return@let ArticleDetails(
                id = it.id,
                title = it.title,
                category = it.category.title,
                slug = it.slug,
                body = it.body
            )
        }
    }

    override suspend fun postArticleView(
        articleId: String,
        articleTitle: String
    ): AsyncResult {
        val (sessionToken, companyId, _) = getQueryParams()

        // Like the feedback call, this post sends the title but not the language id.
        return service.postArticleView(
            articleId = articleId,
            authorization = sessionToken,
            companyId = companyId,
            articleViewPost = ArticleViewPost(
                articleTitle,
                "https://"
            )
        ).data.articleView
    }

    override suspend fun getCategoryArticles(
        categoryId: String,
        page: Int
    ): CategoryWithArticles {
        val (sessionToken, companyId, languageId) = getQueryParams()

        // The page size is fixed at 10 while the caller picks the page, so page 2 asks for the
        // third block of ten if pages start at zero, or the second if they start at one.
        return service.getCategoryArticles(
            categoryId = categoryId,
            languageId = languageId,
            companyId = companyId,
            authorization = sessionToken,
            page = page,
            pageSize = 10,
            device = "https://"
        ).data.category
    }

    override suspend fun suggestFromContextArticles(): List<ArticleLink> {
        val (sessionToken, companyId, languageId) = getQueryParams()

        // The limit of 5 caps how many suggestions the service returns.
        val pagination = FindArticlesPostPaging(
            limit = 5
        )

        return service.suggestFromContextArticles(
            companyId = companyId,
            authorization = sessionToken,
            suggestFromContextArticlesPost = SuggestFromContextArticlesPost(
                languageId = languageId,
                pageUrl = "https://",
                keywords = emptyList(),
                autosuggest = true,
                paging = pagination
            )
        ).data.suggestArticlesFromContext.results.map {
            // Only id and title are carried over, and the third ArticleLink argument is left null.
            ArticleLink(
                id = it.id,
                displayName = it.title,
                null
            )
        }
    }

    override suspend fun searchArticles(text: String): Flow<PagingData<SuggestedArticle>> {
        // Credentials are read once, when searchArticles is called, and captured by the factory
        // lambda below; every PagingSource created later reuses the same token and query.
        val (sessionToken, companyId, languageId) = getQueryParams()

        val findArticlesPost = FindArticlesPost(
            languageId = languageId,
            pageUrl = "https://",
            text = text
        )

        // With pageSize 10 and prefetchDistance 1, the next page loads when the reader is within
        // one item of the loaded end, and without placeholders the list holds only loaded items.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 1,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                SearchArticlesSource(
                    service = service,
                    data = ArticleSearchQuery(
                        companyId = companyId,
                        authorization = sessionToken,
                        findArticlesPost = findArticlesPost
                    )
                )
            }
        ).flow
    }

    override suspend fun postArticleComment(request: ArticleCommentRequest): AsyncResult {
        val (sessionToken, companyId, _) = getQueryParams()

        // The comment text comes from request.comment and is sent with the caller's email.
        return service.postArticleComment(
            articleId = request.articleId,
            authorization = sessionToken,
            companyId = companyId,
            articleCommentPost = ArticleCommentPost(
                articleTitle = request.articleTitle,
                pageUrl = "https://",
                email = request.email,
                text = request.comment
            )
        ).data.articleComment
    }

    override suspend fun getCategoriesWithArticles(): List<CategoryWithArticles2> {
        val (sessionToken, companyId, languageId) = getQueryParams()

        // The server tree is mapped two levels deep: top categories keep their subcategories, and
        // each subcategory gets subCategories null and hasSubCategory false, so deeper levels are
        // not carried over.
        return service.getCategoriesWithArticles(
            languageId = languageId,
            companyId = companyId,
            authorization = sessionToken,
            device = "https://"
        ).data.categoriesWithArticles.map {
            // Each article list is stored twice, as ArticleLink values and as the raw results in
            // articles2, with nextPage null, so no further page is recorded.
            CategoryWithArticles2(
                id = it.id,
                displayName = it.title,
                articles = it.articles.results.map { articlesResults ->
                    ArticleLink(
                        id = articlesResults.id,
                        displayName = articlesResults.title,
                        null
                    )
                },
                articles2 = CategoryWithArticles2.Articles(
                    articlesResults = it.articles.results,
                    nextPage = null
                ),
                subCategories = it.subCategories.map { category ->
                    CategoryWithArticles2(
                        id = category.id,
                        displayName = category.title,
                        articles = category.articles.results.map { articlesResults ->
                            ArticleLink(
                                id = articlesResults.id,
                                displayName = articlesResults.title,
                                null
                            )
                        },
                        articles2 = CategoryWithArticles2.Articles(
                            articlesResults = category.articles.results,
                            nextPage = null
                        ),
                        subCategories = null,
                        hasSubCategory = false,
                        articleCount = category.articles.pageInfo.totalCount
                    )
                },
                hasSubCategory = it.subCategories.isNotEmpty(),
                articleCount = it.articles.pageInfo.totalCount
            )
        }
    }

    /** The first articles found for [query], as links; a lookup while the query is typed. */
    override fun search(query: String): Flow<List<ArticleLink>> = flow {
        // Because this runs inside the flow builder, credentials are read and the request is sent
        // on each collection rather than when search is called, and a missing token surfaces to
        // the collector.
        val (sessionToken, companyId, languageId) = getQueryParams()
        // The limit of 5 keeps each lookup to at most five results.
        val found = service.searchArticles(
            companyId = companyId,
            authorization = sessionToken,
            findArticlesPost = FindArticlesPost(languageId, "https://", query, FindArticlesPostPaging(limit = 5))
        ).data.searchArticles.results
        // Each collection emits exactly one list, then the flow completes.
        emit(found.map { ArticleLink(it.id, it.title, null) })
    }
}
