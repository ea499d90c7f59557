package com.belretec.messenger.core

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.frontpage.data.network.FrontPageService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** The host that [FrontPageService] names the bulletin-board service by. */
private const val BULLETIN_BOARD_HOST = "api.bulletins.example"

/**
 * The front page's service, repository and view model, loaded by [FrontPageFragment]. When the
 * configuration gives the bulletin board's address, the service's requests to its host go there.
 */
fun frontPageModule(): Module = module {
    factory {
        val retrofit = get<Retrofit>()
        val boardUrl = get<MessengerConfig>().bulletinBoardUrl?.toHttpUrl()
        if (boardUrl == null) return@factory retrofit.create(FrontPageService::class.java)
        val client = get<OkHttpClient>().newBuilder().addInterceptor { chain ->
            val request = chain.request()
            if (request.url.host != BULLETIN_BOARD_HOST) return@addInterceptor chain.proceed(request)
            val url = request.url.newBuilder().scheme(boardUrl.scheme).host(boardUrl.host).port(boardUrl.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }.build()
        retrofit.newBuilder().client(client).build().create(FrontPageService::class.java)
    }
    factory<FrontPageRepository> { FrontPageRepositoryImpl(get(), get()) }
    viewModel { FrontPageViewModel(get(), get(), get(), get(), get()) }
}

/**
 * The front page: once the customer's session is authenticated, loads their open and previous
 * conversations and the organization's bulletin board (when it has one enabled), and reloads them
 * each time the screen comes back. From there the customer resumes their open conversation or
 * starts a new one (claiming their identity first when the organization asks for it), opens a
 * previous conversation or the help centre.
 */
class FrontPageViewModel(
    private val settingsRepository: SettingsRepository,
    private val repository: FrontPageRepository,
    private val authComponent: AuthComponent,
    private val connection: ChatConnection,
    private val router: NavigationRouter,
) : BaseViewModel() {

    private val state = MutableStateFlow<FrontPageUiState>(FrontPageUiState.Loading)

    val uiState: StateFlow<FrontPageUiState> = state.asStateFlow()

    val connectionState: Flow<ChatConnection.ConnectionState> = connection.observeState()

    val logoUrl: String = settingsRepository.getLogoUrl()

    val theme: Theme = settingsRepository.appConfig.value

    /** Whether the customer's connection is verified. */
    val isVerified: Boolean
        get() = connection.isVerified()

    private var loading: Job? = null

    fun onScreenResumed() {
        load()
    }

    fun onScreenPaused() {
        loading?.cancel()
    }

    fun retry(error: FrontPageUiState.Error) {
        // Without a session the conversations can't be asked for: authenticate again first.
        if (error.reason == ErrorReason.NO_SESSION) {
            viewModelScope.launch { authComponent.authenticate() }
        }
        state.value = FrontPageUiState.Loading
        load()
    }

    fun openConversation(conversation: Conversation) {
        router.navigate(ChatDestination.Chat(ConversationParcelable(conversation.id)))
    }

    fun startNewConversation() {
        val newConversation = ChatDestination.Chat(null)
        val identified = authComponent.repository.getClaimedIdentification() != null ||
            authComponent.repository.getVerifiedIdentification() != null
        if (settingsRepository.getOrganizationType() == IdentificationKind.CLAIMED && !identified) {
            router.navigate(ChatDestination.ClaimIdentity(newConversation))
        } else {
            router.navigate(newConversation)
        }
    }

    fun openPreviousConversations() {
        val content = state.value as? FrontPageUiState.Content ?: return
        router.navigate(ChatDestination.PreviousConversations(content.data.previousConversations))
    }

    fun openHelpCenter() {
        router.navigate(ChatDestination.HelpCenter)
    }

    private fun load() {
        loading?.cancel()
        loading = viewModelScope.launch {
            state.value = when (val result = loadContent()) {
                is ContentResult.Content -> FrontPageUiState.Content(result.data)
                is ContentResult.Error -> FrontPageUiState.Error(result.reason)
                ContentResult.Empty -> FrontPageUiState.Loading
            }
        }
    }

    private suspend fun loadContent(): ContentResult {
        if (!settingsRepository.hasSettings()) return ContentResult.Empty
        authComponent.state.first { it == AuthState.SUCCEED || it == AuthState.FAILED }
        return try {
            val conversations = repository.getAllConversations()
            val bulletinBoard = settingsRepository.getBulletinBoardId()?.let { boardId ->
                val url = repository.getBulletinBoardUrl(boardId).url
                BulletinBoardEntry.of(repository.getBulletinBoardContent(url))
            }.orEmpty()
            ContentResult.Content(
                OverviewState.Success(
                    organizationInfo = settingsRepository.getWidgetSettings(),
                    openConversations = conversations.openConversations.map { it.toConversation() },
                    previousConversations = conversations.previousConversations.map { it.toConversation() },
                    bulletinBoard = bulletinBoard,
                    elevioIntegrationEnabled = settingsRepository.getCompanyId() != null,
                    elevioDisplayType = settingsRepository.getLauncherMode(),
                    findArticlesButtonLabel = settingsRepository.getFindArticlesLabel(),
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.error("The front page could not be loaded", e)
            ContentResult.Error(ErrorReason.of(e))
        }
    }
}
