/*
 * Sends a client identity message once the socket reports idle. send subscribes to Idle events
 * from the component's wrapped socket. On the first one it builds an IdentifyMe event from the
 * verification result, converts it with toWsEventDto and passes it to dispatch. The call suspends
 * until that event is dispatched or the event flow ends.
 */
package com.belretec.messenger.core

import com.belretec.messenger.network.entity.event.WsEventDtoKt.toWsEventDto
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

internal class VerificationRequestSender(
    private val component: SocketComponent,
    private val request: VerificationResult,
) {
    suspend fun send() {
        component.wrappedSocket.observeEvents(ConversationEvent.Idle::class)
            .take(1)
            .onEach {
                component.wrappedSocket.dispatch(
                    event =
                        ConversationEvent.IdentifyMe(
                            identityType =
                                when (request) {
                                    VerificationResult.Anonymous -> {
                                        ConversationEvent.IdentifyMe.IdentityType.Anonymous
                                    }
                                    is VerificationResult.Claimed -> {
                                        ConversationEvent.IdentifyMe.IdentityType.Claimed(
                                            email = request.email,
                                            name = request.name,
                                        )
                                    }
                                    is VerificationResult.Verified -> {
                                        ConversationEvent.IdentifyMe.IdentityType.Verified(
                                            token = request.token,
                                        )
                                    }
                                },
                        ).run { toWsEventDto(this) },
                )
            }.collect()
    }
}
