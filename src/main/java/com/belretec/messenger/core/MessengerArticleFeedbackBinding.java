/*
 * Holds the views of the article feedback layout: a title and three buttons inside a LinearLayout
 * root. Callers get an instance either by inflating the layout, which runs through the
 * three-argument inflate and then bind, or by calling bind on a view tree inflated elsewhere. Both
 * paths end in bind, so the same id lookups apply to each.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_article_feedback.xml}. */
public final class MessengerArticleFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewFeedbackTitle;

    @NonNull
    public final Button buttonPositive;

    @NonNull
    public final Button buttonNegative;

    @NonNull
    public final Button buttonInitConversation;

    private MessengerArticleFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewFeedbackTitle, @NonNull Button buttonPositive, @NonNull Button buttonNegative, @NonNull Button buttonInitConversation) {
        this.rootView = rootView;
        this.textViewFeedbackTitle = textViewFeedbackTitle;
        this.buttonPositive = buttonPositive;
        this.buttonNegative = buttonNegative;
        this.buttonInitConversation = buttonInitConversation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerArticleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-derived layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerArticleFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerArticleFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here. Attaching is done by hand below so that the returned
        // view is the inflated root rather than parent, and parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_article_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerArticleFeedbackBinding bind(@NonNull View rootView) {
        // Child ids are resolved under rootView in the same order as the constructor's parameters.
        // rootView itself must be a LinearLayout or the cast throws ClassCastException.
        return new MessengerArticleFeedbackBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewFeedbackTitle, "textViewFeedbackTitle"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonPositive, "buttonPositive"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonNegative, "buttonNegative"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonInitConversation, "buttonInitConversation"));
    }
}
