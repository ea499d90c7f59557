package com.belretec.messenger.core

import androidx.paging.PagingData
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.knowledgebase.model.AsyncResult
import com.belretec.knowledgebase.model.CategoriesWithArticlesItemArticlesResults
import com.belretec.knowledgebase.model.CategoryWithArticles
import com.belretec.knowledgebase.model.FindArticlesPost
import com.belretec.knowledgebase.model.SuggestedArticle
import kotlinx.coroutines.flow.Flow

/** The help centre's data: categories and their articles, an article, its feedback, comment and view, and search. */
interface KnowledgeBaseDataSource {
    suspend fun getCategoriesWithArticles(): List<CategoryWithArticles2>

    /** Page [page] (counted from 0) of a category's articles. */
    suspend fun getCategoryArticles(categoryId: String, page: Int): CategoryWithArticles

    suspend fun getArticleDetails(articleId: String): ArticleDetails

    suspend fun postArticleView(articleId: String, articleTitle: String): AsyncResult

    suspend fun postArticleFeedback(request: ArticleFeedbackRequest): AsyncResult

    suspend fun postArticleComment(request: ArticleCommentRequest): AsyncResult

    suspend fun suggestFromContextArticles(): List<ArticleLink>

    suspend fun searchArticles(text: String): Flow<PagingData<SuggestedArticle>>

    /** The articles suggested for the messenger's context, under the name the inline search uses. */
    suspend fun getContextArticles(): List<ArticleLink> = suggestFromContextArticles()

    /** The articles matching [query] that fit on the first page of a search, as links. */
    fun search(query: String): Flow<List<ArticleLink>>
}

/** An article as the lists show it: its id and title, and a line under the title where there is one. */
data class ArticleLink(val id: String, val displayName: String, val description: String?)

/** An article as its details screen shows it. */
data class ArticleDetails(val id: String, val title: String, val category: String, val slug: String, val body: String) {
    /** The article's HTML. */
    val content: String get() = body
}

/**
 * A category of the overview with the first articles the server sent; [articles2] keeps them as the
 * server sent them, with the next page of them to load, and [subCategories] the categories under it.
 */
data class CategoryWithArticles2(
    val id: String,
    val displayName: String,
    val articles: List<ArticleLink>,
    val articles2: Articles,
    val subCategories: List<CategoryWithArticles2>?,
    val hasSubCategory: Boolean,
    /** How many articles the category holds, of which [articles] are loaded. */
    val articleCount: Int = articles.size,
    /** Whether the overview shows the category's articles and subcategories. */
    val isExpanded: Boolean = false,
) {
    /** The category itself, as the overview's rows name it. */
    val category: CategoryWithArticles2 get() = this

    val subcategories: List<CategoryWithArticles2>? get() = subCategories

    data class Articles(val articlesResults: List<CategoriesWithArticlesItemArticlesResults>, val nextPage: Int?)
}

/** Feedback on an article: its id and title and the reaction. */
data class ArticleFeedbackRequest(val articleId: String, val articleTitle: String, val reaction: ArticleFeedbackPost.Reaction)

/** A comment on an article, with the e-mail address of its author where given. */
data class ArticleCommentRequest(val articleId: String, val articleTitle: String, val email: String?, val comment: String)

/** What every page of one search sends: the credentials in the query and the search in the body. */
data class ArticleSearchQuery(val companyId: String, val authorization: String, val findArticlesPost: FindArticlesPost)
