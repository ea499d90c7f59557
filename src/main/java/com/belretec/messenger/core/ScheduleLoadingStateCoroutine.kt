/*
 * After a 500 ms delay on the main dispatcher, switches the chat screen to Idle unless content has
 * already arrived.
 */
package com.belretec.messenger.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun ChatViewModel.scheduleLoadingState() {
    withContext(dispatchers.main) {
        delay(500)
        if(resultLiveData.value !is ChatScreenState.Content){
            resultLiveData.postValue(ChatScreenState.Idle)
        }
    }
}
