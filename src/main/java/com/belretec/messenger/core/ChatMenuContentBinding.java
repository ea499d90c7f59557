/*
 * Binds the chat-menu content block: the root ConstraintLayout with the agent's photo, the message
 * text and the title, each looked up by id once in bind(). ChatMenuBinding builds one from its
 * included view, so these views are reached through its content field. Each lookup throws a
 * NullPointerException that names the missing id's resource.
 */
package com.belretec.messenger.core;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;

/** View binding of {@code res/layout/messenger_include_chat_menu_content.xml}. */
public final class ChatMenuContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AgentPhotoView agentPhoto;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final TextView titleView;

    private ChatMenuContentBinding(@NonNull ConstraintLayout rootView, @NonNull AgentPhotoView agentPhoto, @NonNull TextView messageView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.agentPhoto = agentPhoto;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMenuContentBinding bind(@NonNull View rootView) {
        // Views are fetched in constructor order. The first missing one stops binding, so a partly
        // filled binding is never returned.
        return new ChatMenuContentBinding((ConstraintLayout) rootView,
                require(rootView, R.id.agentPhoto),
                require(rootView, R.id.textViewMessage),
                require(rootView, R.id.textViewTitle));
    }

    /**
     * Works the same way as ChatMenuBinding's lookup: findChildViewById searches the root's
     * subtree, and the resource name is resolved only when a view is missing.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
