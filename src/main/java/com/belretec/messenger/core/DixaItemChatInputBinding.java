/*
 * Gives typed, checked references to the chat-input row's views. inflate builds the layout
 * detached, adds the root to parent only when attachToParent is set, and hands the root to bind.
 * bind fetches every child by id through require, wraps the two included layouts in their own
 * bindings and casts the root to LinearLayout. A layout that loses any of these ids fails at bind
 * time with that id's resource name, not on first use.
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
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

/** View binding of {@code res/layout/messenger_item_chat_input.xml}, the chat-input row. */
public final class DixaItemChatInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCardView cardViewAnswerResult;

    @NonNull
    public final IncludeEditContentBinding includeEditContent;

    @NonNull
    public final IncludeReceivedMessageBinding includeReceivedMessage;

    @NonNull
    public final TextView textViewAnswerResult;

    @NonNull
    public final TextView textViewAnswerResultLabel;

    private DixaItemChatInputBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardViewAnswerResult, @NonNull IncludeEditContentBinding includeEditContent, @NonNull IncludeReceivedMessageBinding includeReceivedMessage, @NonNull TextView textViewAnswerResult, @NonNull TextView textViewAnswerResultLabel) {
        this.rootView = rootView;
        this.cardViewAnswerResult = cardViewAnswerResult;
        this.includeEditContent = includeEditContent;
        this.includeReceivedMessage = includeReceivedMessage;
        this.textViewAnswerResult = textViewAnswerResult;
        this.textViewAnswerResultLabel = textViewAnswerResultLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DixaItemChatInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view the new root instead of parent, while parent still
        // supplies its layout params; addView then attaches the root by hand.
        View root = inflater.inflate(R.layout.messenger_item_chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DixaItemChatInputBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException. Each included
        // layout is found by its include id and then bound from that view, so its inner ids are
        // checked by its own binding.
        return new DixaItemChatInputBinding((LinearLayout) rootView,
                require(rootView, R.id.cardViewAnswerResult),
                IncludeEditContentBinding.bind(require(rootView, R.id.includeEditContent)),
                IncludeReceivedMessageBinding.bind(require(rootView, R.id.includeReceivedMessage)),
                require(rootView, R.id.textViewAnswerResult),
                require(rootView, R.id.textViewAnswerResultLabel));
    }

    /**
     * T is inferred from the constructor parameter each call fills, so a found view of another
     * class fails with ClassCastException inside bind.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
