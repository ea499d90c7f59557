/*
 * Wraps the article section layout, whose LinearLayout root holds a top divider, a title text view
 * and a RecyclerView of suggested articles. bind is the single point where views are resolved. All
 * three inflate overloads reach it through the three-argument inflate, and callers with an already
 * inflated section can call it directly.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_include_article_section.xml}. */
public final class MessengerIncludeArticleSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so no particular widget class is assumed for the divider.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView textViewBulletinBoardTitle;

    /**
     * Only the list itself is exposed; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView suggestedArticlesRv;

    private MessengerIncludeArticleSectionBinding(@NonNull LinearLayout rootView, @NonNull View dividerTop, @NonNull TextView textViewBulletinBoardTitle, @NonNull RecyclerView suggestedArticlesRv) {
        this.rootView = rootView;
        this.dividerTop = dividerTop;
        this.textViewBulletinBoardTitle = textViewBulletinBoardTitle;
        this.suggestedArticlesRv = suggestedArticlesRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeArticleSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeArticleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerIncludeArticleSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so the call yields the section root that bind expects.
        // With attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_article_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeArticleSectionBinding bind(@NonNull View rootView) {
        // rootView must be a LinearLayout for the cast to succeed.
        return new MessengerIncludeArticleSectionBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.dividerTop, "dividerTop"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewBulletinBoardTitle, "textViewBulletinBoardTitle"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.suggestedArticlesRv, "suggestedArticlesRv"));
    }
}
