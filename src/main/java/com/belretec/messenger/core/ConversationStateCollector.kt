/*
 * Streams the state of one conversation for the organization in the settings, turns each state
 * into screen state through buildChatItems, and writes it to resultLiveData. The flow runs on the
 * main dispatcher.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class ConversationStateCollector(
    private val viewModel: ChatViewModel,
    private val conversationId: String,
) {

    suspend fun collect() {
        val organizationId = viewModel.settingsRepository.organizationId

        val component = viewModel.component

        component.fetchConversationState(
            conversationId, 
            organizationId
        ).also {
            // The also block runs once, when the flow is built and before collection starts, not
            // on each emission.
            viewModel.initializeJob?.cancel()
        }.map { viewModel.buildChatItems(it) }.debounce {
            // Content arriving right after the idle state is held back for one second
            if (viewModel.resultLiveData.value is ChatScreenState.Idle && it is ChatScreenState.Content) {
                1000L
            } else {
                0L
            }
        }.flowOn(viewModel.dispatchers.main).collect { viewModel.resultLiveData.value = it }
    }
}
