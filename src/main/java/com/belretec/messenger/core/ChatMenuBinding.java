/*
 * Holds the chat-menu row's views, found once from the inflated root: the root LinearLayout, the
 * nested content binding and the options list. bind() looks up each child by id and throws with
 * the missing id's resource name, so a layout that lacks a view fails at binding time rather than
 * later when the view is used.
 */
package com.belretec.messenger.core;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of {@code res/layout/messenger_item_chat_menu.xml}, the chat-menu row. */
public final class ChatMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChatMenuContentBinding content;

    @NonNull
    public final RecyclerView recyclerView;

    private ChatMenuBinding(@NonNull LinearLayout rootView, @NonNull ChatMenuContentBinding content, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.content = content;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMenuBinding bind(@NonNull View rootView) {
        // The cast assumes the layout's root is a LinearLayout. The included content view is bound
        // as its own ChatMenuContentBinding.
        return new ChatMenuBinding((LinearLayout) rootView,
                ChatMenuContentBinding.bind(require(rootView, R.id.includeChatMenuContent)),
                require(rootView, R.id.recyclerViewChatMenuOptions));
    }

    /**
     * Generic over the view type, so the caller's target type picks the cast. A view of the wrong
     * type fails with a ClassCastException at the call site, not inside this method.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
