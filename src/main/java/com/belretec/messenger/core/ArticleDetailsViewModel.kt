package com.belretec.messenger.core

import androidx.lifecycle.viewModelScope
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** Where one request of the article dialog stands. */
sealed class State<out T> {
    object Idle : State<Nothing>()

    object InProgress : State<Nothing>()

    data class Success<out T>(val result: T) : State<T>()

    data class Error(val reason: String) : State<Nothing>()
}

/**
 * What the feedback on an article led to: thanks and a comment field when it helped; when it
 * didn't, the offer to write to the organization, continuing the customer's open conversation if
 * there is one.
 */
sealed class FeedbackResult {
    object Positive : FeedbackResult()

    data class Negative(val conversationId: String?) : FeedbackResult()
}

/**
 * The article dialog: loads the article (and records that it was viewed), sends the reader's
 * feedback and comment, and after negative feedback takes the reader to a conversation.
 */
class ArticleDetailsViewModel(
    private val repository: KnowledgeBaseDataSource,
    private val frontPageRepository: FrontPageRepository?,
    private val authRepository: AuthRepository,
    private val networkConnection: NetworkConnection,
    private val router: Router,
) : BaseViewModel() {
    val articleState = MutableStateFlow<State<ArticleDetails?>>(State.Idle)
    val feedbackState = MutableStateFlow<State<FeedbackResult?>>(State.Idle)
    val commentState = MutableStateFlow<State<String?>>(State.Idle)
    private var loadedArticleId: String? = null

    /** Loads the article; another article than the one loaded starts with no feedback and no comment. */
    fun loadArticle(articleId: String) {
        if (articleId != loadedArticleId) {
            loadedArticleId = articleId
            feedbackState.value = State.Idle
            commentState.value = State.Idle
        }
        viewModelScope.launch {
            articleState.value = State.InProgress
            articleState.value = try {
                val article = repository.getArticleDetails(articleId)
                try {
                    repository.postArticleView(article.id, article.title)
                } catch (e: Exception) {
                    Logger.error("Failed to record the article's view", e)
                }
                State.Success(article)
            } catch (e: Exception) {
                Logger.error("Failed to load article $articleId", e)
                State.Error(e.toString())
            }
        }
    }

    fun sendFeedback(article: ArticleDetails, reaction: ArticleFeedbackPost.Reaction) {
        viewModelScope.launch {
            feedbackState.value = State.InProgress
            feedbackState.value = try {
                repository.postArticleFeedback(ArticleFeedbackRequest(article.id, article.title, reaction))
                if (reaction == ArticleFeedbackPost.Reaction.POSITIVE) {
                    State.Success(FeedbackResult.Positive)
                } else {
                    State.Success(FeedbackResult.Negative(openConversationId()))
                }
            } catch (e: Exception) {
                Logger.error("Failed to send feedback", e)
                State.Error(e.toString())
            }
        }
    }

    /** Saves the comment, with the e-mail address of the customer's claimed identity if there is one. */
    fun saveComment(article: ArticleDetails, comment: String) {
        val email = authRepository.getClaimedIdentification()?.email
        viewModelScope.launch {
            commentState.value = State.InProgress
            commentState.value = try {
                repository.postArticleComment(ArticleCommentRequest(article.id, article.title, email, comment))
                State.Success(comment)
            } catch (e: Exception) {
                Logger.error("Failed to save the comment", e)
                State.Error(e.toString())
            }
        }
    }

    /** Goes to the customer's open conversation, or to a new one when there is none. */
    fun initConversation(result: FeedbackResult.Negative) {
        router.navigate(ChatDestination.Chat(result.conversationId?.let { ConversationParcelable(it) }))
    }

    fun navigateBack() {
        router.navigateBack()
    }

    /** Whether the device is online, for the error content. */
    fun observeState(): Flow<Boolean> = networkConnection.observeState()

    /** The article's, the feedback's and the comment's states together. */
    fun detailsState(): Flow<Triple<State<ArticleDetails?>, State<FeedbackResult?>, State<String?>>> =
        combine(articleState, feedbackState, commentState) { article, feedback, comment -> Triple(article, feedback, comment) }

    private suspend fun openConversationId(): String? = try {
        frontPageRepository?.getAllConversations()?.openConversations?.firstOrNull()?.conversationId
    } catch (e: Exception) {
        Logger.error("Failed to look up the open conversation", e)
        null
    }
}
