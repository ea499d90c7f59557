package com.belretec.messenger.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HostViewModel(
    private val authComponent: AuthComponent,
    private val router: Router
) : BaseViewModel() {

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
