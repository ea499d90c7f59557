/*
 * Wraps the conversation row layout, a LinearLayout root with three TextViews reached as fields.
 * The inflate overloads end in the three-argument one, which inflates the layout and passes the
 * root to bind, and bind pulls each child from that root.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_item_conversation.xml}. */
public final class MessengerItemConversationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewConversationAgent;

    @NonNull
    public final TextView textViewConversationOrganization;

    @NonNull
    public final TextView textViewUnseenCount;

    private MessengerItemConversationBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewConversationAgent, @NonNull TextView textViewConversationOrganization, @NonNull TextView textViewUnseenCount) {
        this.rootView = rootView;
        this.textViewConversationAgent = textViewConversationAgent;
        this.textViewConversationOrganization = textViewConversationOrganization;
        this.textViewUnseenCount = textViewUnseenCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerItemConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no container's layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerItemConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent lends only its layout params here; adding is done separately so that inflate
        // returns the row's root and bind receives it instead of the parent.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_item_conversation, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerItemConversationBinding bind(@NonNull View rootView) {
        // rootView must be a LinearLayout or the cast throws; the three children come from
        // BindingViews.require, each with its id and its field name.
        return new MessengerItemConversationBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewConversationAgent, "textViewConversationAgent"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewConversationOrganization, "textViewConversationOrganization"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewUnseenCount, "textViewUnseenCount"));
    }
}
