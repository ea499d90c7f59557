/*
 * Adapts the help-centre service's calls to callers that pass arguments by name: each extension
 * takes its arguments in its own order and hands them on in the order the service declares,
 * returning the service's response as it comes. getCategoryArticles also turns a 0-based page into
 * page × pageSize, so page 2 of 20 goes out as 40 followed by 20. The functions keep no state of
 * their own.
 */
package com.belretec.messenger.core

import com.belretec.knowledgebase.data.network.KnowledgeBaseService
import com.belretec.knowledgebase.model.ArticleCommentPost
import com.belretec.knowledgebase.model.ArticleCommentResponse
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.knowledgebase.model.ArticleFeedbackResponse
import com.belretec.knowledgebase.model.ArticleResponse
import com.belretec.knowledgebase.model.ArticleViewPost
import com.belretec.knowledgebase.model.ArticleViewResponse
import com.belretec.knowledgebase.model.CategoriesWithArticlesResponse
import com.belretec.knowledgebase.model.CategoryWithArticlesResponse
import com.belretec.knowledgebase.model.FindArticlesPost
import com.belretec.knowledgebase.model.SearchArticlesResponse
import com.belretec.knowledgebase.model.SuggestFromContextArticlesPost
import com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponse

/*
 * The help-centre service's calls under the parameter names their callers use, which Kotlin can
 * name only on its own functions (the service is a Java interface).
 * authorization is the session token and device the page address the service calls pageUrl.
 */

suspend fun KnowledgeBaseService.getCategoriesWithArticles(
    languageId: String, companyId: String, authorization: String, device: String
): CategoriesWithArticlesResponse =
    getCategoriesWithArticles(authorization, companyId, languageId, device)

/** Page [page] (counted from 0) of [pageSize] articles of a category. */
suspend fun KnowledgeBaseService.getCategoryArticles(
    categoryId: String, languageId: String, companyId: String, authorization: String,
    page: Int, pageSize: Int, device: String
): CategoryWithArticlesResponse =
    getCategoryArticles(categoryId, authorization, companyId, languageId, device, page * pageSize, pageSize)

/**
 * Puts the article id first and the token second, then company, language and page address, as the
 * service orders them.
 */
suspend fun KnowledgeBaseService.getArticleDetails(
    articleId: String, languageId: String, companyId: String, authorization: String, device: String
): ArticleResponse =
    getArticleDetails(articleId, authorization, companyId, languageId, device)

/**
 * Only moves the token ahead of the company id; the post body is passed on as given.
 */
suspend fun KnowledgeBaseService.suggestFromContextArticles(
    companyId: String, authorization: String, suggestFromContextArticlesPost: SuggestFromContextArticlesPost
): SuggestedFromContextArticlesResponse =
    suggestFromContextArticles(authorization, companyId, suggestFromContextArticlesPost)

/**
 * Same reordering as the context suggestions: token, then company, then the search body.
 */
suspend fun KnowledgeBaseService.searchArticles(
    companyId: String, authorization: String, findArticlesPost: FindArticlesPost
): SearchArticlesResponse =
    searchArticles(authorization, companyId, findArticlesPost)

/**
 * The arguments reach the service in the order given; only their names are added.
 */
suspend fun KnowledgeBaseService.postArticleView(
    articleId: String, authorization: String, companyId: String, articleViewPost: ArticleViewPost
): ArticleViewResponse =
    postArticleView(articleId, authorization, companyId, articleViewPost)

/**
 * Unlike the view and comment calls, this one swaps companyId and authorization; both are Strings,
 * so a swapped call would still compile.
 */
suspend fun KnowledgeBaseService.postArticleFeedback(
    articleId: String, companyId: String, authorization: String, articleFeedbackPost: ArticleFeedbackPost
): ArticleFeedbackResponse =
    postArticleFeedback(articleId, authorization, companyId, articleFeedbackPost)

/**
 * Passes its arguments in the order given, as postArticleView does.
 */
suspend fun KnowledgeBaseService.postArticleComment(
    articleId: String, authorization: String, companyId: String, articleCommentPost: ArticleCommentPost
): ArticleCommentResponse =
    postArticleComment(articleId, authorization, companyId, articleCommentPost)
