/*
 * Turns a request to open a conversation into router navigation: openConversation rejects a null
 * parcelable, wraps it in a ChatDestination.Chat and passes that to the NavigationRouter given at
 * construction.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationNavigator extends BaseNavigator {
    private final NavigationRouter router;

    public ConversationNavigator(NavigationRouter navigationRouter) {
        super();
        Intrinsics.checkNotNullParameter(navigationRouter, "navigationRouter");
        router = navigationRouter;
    }

    public final void openConversation(ConversationParcelable conversationParcelable) {
        Intrinsics.checkNotNullParameter(conversationParcelable, "conversationParcelable");
        router.navigate(new ChatDestination.Chat(conversationParcelable));
    }
}
