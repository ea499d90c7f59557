package com.belretec.messenger.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class HostViewModel(
    private val authComponent: AuthComponent,
    private val router: Router,
    private val chatRepository: ChatRepository,
    private val settingsRepository: SettingsRepository,
) : BaseViewModel() {

    /** The start of a new conversation, while it is under way. */
    private var starting: Job? = null

    init {
        initialize()
    }

    private fun initialize() {
        // Loaded here and unloaded in onCleared, so the modules live as long as this view model.
        KoinHolder.koinApp.koin.loadModules(listOf(AppModules.modules()))
        viewModelScope.launch {
            authComponent.start()
        }
    }

    fun navigateBack() {
        router.navigateBack()
    }

    fun navigate(navigator: Navigator) {
        router.setNavigator(navigator)
    }

    fun openConversation(conversationParcelable: ConversationParcelable) {
        router.navigate(ChatDestination.Chat(conversationParcelable))
    }

    /**
     * Starts a new conversation in the UI language the settings gave, then opens it; a start under
     * way is not repeated. A start that fails shows the error state.
     */
    fun startConversation() {
        if (starting?.isActive == true) return
        starting = viewModelScope.launch {
            try {
                openConversation(ConversationParcelable(chatRepository.startConversation(settingsRepository.getSelectedLanguage())))
            } catch (e: Exception) {
                // A timeout is a cancellation too: only this view model's own end is passed on.
                ensureActive()
                Logger.error("A conversation could not be started", e)
                router.navigate(ChatDestination.Error)
            }
        }
    }

    fun goToHome() {
        router.navigate(ChatDestination.Empty)
    }

    override fun onCleared() {
        super.onCleared()
        KoinHolder.koinApp.koin.unloadModules(listOf(AppModules.modules()))
        // viewModelScope is already cancelled in onCleared, so stop runs in GlobalScope instead.
        GlobalScope.launch {
            authComponent.stop()
        }
    }
}
