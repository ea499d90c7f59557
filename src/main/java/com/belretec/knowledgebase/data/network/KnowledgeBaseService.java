/*
 * Declares the knowledge-base HTTP endpoints as a Retrofit interface whose methods follow the
 * Kotlin coroutine shape: each takes a trailing Continuation and returns Object, so the caller
 * suspends until the typed response body arrives. Three GET calls read all categories with their
 * articles, one category's articles in pages, and the details of one article. Five POST calls send
 * a serialized request body for contextual suggestions, for search, and for recording a view,
 * feedback or comment on an article. Every call passes sessionToken and companyId as query
 * parameters, and the three GET calls also pass languageId and pageUrl.
 */
package com.belretec.knowledgebase.data.network;

import com.belretec.knowledgebase.model.ArticleCommentPost;
import com.belretec.knowledgebase.model.ArticleCommentResponse;
import com.belretec.knowledgebase.model.ArticleFeedbackPost;
import com.belretec.knowledgebase.model.ArticleFeedbackResponse;
import com.belretec.knowledgebase.model.ArticleResponse;
import com.belretec.knowledgebase.model.ArticleViewPost;
import com.belretec.knowledgebase.model.ArticleViewResponse;
import com.belretec.knowledgebase.model.CategoriesWithArticlesResponse;
import com.belretec.knowledgebase.model.CategoryWithArticlesResponse;
import com.belretec.knowledgebase.model.FindArticlesPost;
import com.belretec.knowledgebase.model.SearchArticlesResponse;
import com.belretec.knowledgebase.model.SuggestFromContextArticlesPost;
import com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponse;
import retrofit2.http.Body;
import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface KnowledgeBaseService {
    @GET("v1/messenger/knowledge-base/categories/articles")
    Object getCategoriesWithArticles(@Query("sessionToken") String sessionToken, @Query("companyId") String companyId, @Query("languageId") String languageId, @Query("pageUrl") String pageUrl, Continuation<? super CategoriesWithArticlesResponse> continuation);

    /**
     * offset and limit are sent as plain int query values with no checks here, so any paging
     * bounds are up to the caller and the server.
     */
    @GET("v1/messenger/knowledge-base/categories/{categoryId}/articles")
    Object getCategoryArticles(@Path("categoryId") String categoryId, @Query("sessionToken") String sessionToken, @Query("companyId") String companyId, @Query("languageId") String languageId, @Query("pageUrl") String pageUrl, @Query("offset") int offset, @Query("limit") int limit, Continuation<? super CategoryWithArticlesResponse> continuation);

    @GET("v1/messenger/knowledge-base/articles/{articleId}")
    Object getArticleDetails(@Path("articleId") String articleId, @Query("sessionToken") String sessionToken, @Query("companyId") String companyId, @Query("languageId") String languageId, @Query("pageUrl") String pageUrl, Continuation<? super ArticleResponse> continuation);

    /**
     * Language and page are not query parameters here; anything the call needs beyond session and
     * company travels in the serialized request body.
     */
    @POST("v1/messenger/knowledge-base/articles/suggest_contextual")
    Object suggestFromContextArticles(@Query("sessionToken") String sessionToken, @Query("companyId") String companyId, @Body SuggestFromContextArticlesPost suggestFromContextArticlesPost, Continuation<? super SuggestedFromContextArticlesResponse> continuation);

    @POST("v1/messenger/knowledge-base/articles/search")
    Object searchArticles(@Query("sessionToken") String sessionToken, @Query("companyId") String companyId, @Body FindArticlesPost findArticlesPost, Continuation<? super SearchArticlesResponse> continuation);

    /**
     * The three article-action posts share one pattern: articleId fills the path segment and the
     * request object is written as the body.
     */
    @POST("v1/messenger/knowledge-base/articles/{articleId}/view")
    Object postArticleView(@Path("articleId") String articleId, @Query("sessionToken") String sessionToken, @Query("companyId") String companyId, @Body ArticleViewPost articleViewPost, Continuation<? super ArticleViewResponse> continuation);

    @POST("v1/messenger/knowledge-base/articles/{articleId}/feedback")
    Object postArticleFeedback(@Path("articleId") String articleId, @Query("sessionToken") String sessionToken, @Query("companyId") String companyId, @Body ArticleFeedbackPost articleFeedbackPost, Continuation<? super ArticleFeedbackResponse> continuation);

    @POST("v1/messenger/knowledge-base/articles/{articleId}/comment")
    Object postArticleComment(@Path("articleId") String articleId, @Query("sessionToken") String sessionToken, @Query("companyId") String companyId, @Body ArticleCommentPost articleCommentPost, Continuation<? super ArticleCommentResponse> continuation);
}
