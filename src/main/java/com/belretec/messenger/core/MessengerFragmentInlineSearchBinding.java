/*
 * Binds the inline search layout: a LinearLayout root holding a search field, a progress bar, a
 * no-results label and a LinearLayout for article rows. Inflation goes through the three-argument
 * inflate, which hands the new root to bind. bind resolves the four children by id, and the
 * constructor stores them in final fields, so a binding keeps pointing at the same views for its
 * whole lifetime.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_fragment_inline_search.xml}. */
public final class MessengerFragmentInlineSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextInlineSearch;

    @NonNull
    public final ProgressBar progressBarInlineSearch;

    @NonNull
    public final TextView textViewInlineNoResults;

    /**
     * Declared as a LinearLayout and held apart from the root view, which is a different
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutInlineArticles;

    private MessengerFragmentInlineSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextInlineSearch, @NonNull ProgressBar progressBarInlineSearch, @NonNull TextView textViewInlineNoResults, @NonNull LinearLayout layoutInlineArticles) {
        this.rootView = rootView;
        this.editTextInlineSearch = editTextInlineSearch;
        this.progressBarInlineSearch = progressBarInlineSearch;
        this.textViewInlineNoResults = textViewInlineNoResults;
        this.layoutInlineArticles = layoutInlineArticles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerFragmentInlineSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is inflated without parent-derived layout parameters and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerFragmentInlineSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerFragmentInlineSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root. parent, when given, only
        // shapes layout parameters. Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_fragment_inline_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerFragmentInlineSearchBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a LinearLayout.
        return new MessengerFragmentInlineSearchBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.editTextInlineSearch, "editTextInlineSearch"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.progressBarInlineSearch, "progressBarInlineSearch"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewInlineNoResults, "textViewInlineNoResults"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.layoutInlineArticles, "layoutInlineArticles"));
    }
}
