/*
 * Gives typed access to the article error layout: a LinearLayout root holding an error text view
 * and a refresh button. The one- and two-argument inflate calls both defer to the three-argument
 * one. That method inflates the layout and passes the root to bind, where each child is looked up
 * by id and stored in final fields.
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

/** View binding of {@code res/layout/messenger_article_error.xml}. */
public final class MessengerArticleErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewError;

    @NonNull
    public final Button buttonRefresh;

    private MessengerArticleErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewError, @NonNull Button buttonRefresh) {
        this.rootView = rootView;
        this.textViewError = textViewError;
        this.buttonRefresh = buttonRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerArticleErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerArticleErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates with attachToRoot false because an attaching inflate returns the parent, not the
     * new root that bind needs, so parent only lends layout parameters. Passing attachToParent
     * true with a null parent makes addView throw NullPointerException.
     */
    @NonNull
    public static MessengerArticleErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_article_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root cast throws ClassCastException unless rootView is a LinearLayout.
     */
    @NonNull
    public static MessengerArticleErrorBinding bind(@NonNull View rootView) {
        return new MessengerArticleErrorBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewError, "textViewError"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonRefresh, "buttonRefresh"));
    }
}
