package com.belretec.messenger.core;

public final class ConversationNavigator extends BaseNavigator {
    private final NavigationRouter router;

    public ConversationNavigator(NavigationRouter navigationRouter) {
        super();
        Intrinsics.f(navigationRouter, "navigationRouter");
        router = navigationRouter;
    }

    /**
     * Routes to the chat destination for this conversation through the router passed to the
     * constructor.
     */
    public final void openConversation(ConversationParcelable conversationParcelable) {
        Intrinsics.f(conversationParcelable, "conversationParcelable");
        router.navigate(new ChatDestination.Chat(conversationParcelable));
    }
}
