/*
 * Wraps the inflated search-toolbar layout and holds its root and four child views as fields, so
 * callers need not look them up. Each inflate overload leads to the three-argument one, which
 * inflates the layout and hands the root to bind, and bind builds the instance from that root and
 * its children.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of {@code res/layout/messenger_include_search_toolbar.xml}. */
public final class MessengerIncludeSearchToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutTopSection;

    @NonNull
    public final ImageView imageViewArrowBack;

    @NonNull
    public final TextInputLayout searchInputLayout;

    @NonNull
    public final TextInputEditText editTextSearch;

    private MessengerIncludeSearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTopSection, @NonNull ImageView imageViewArrowBack, @NonNull TextInputLayout searchInputLayout, @NonNull TextInputEditText editTextSearch) {
        this.rootView = rootView;
        this.layoutTopSection = layoutTopSection;
        this.imageViewArrowBack = imageViewArrowBack;
        this.searchInputLayout = searchInputLayout;
        this.editTextSearch = editTextSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so no container's layout params are applied
     * to the root.
     */
    @NonNull
    public static MessengerIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerIncludeSearchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root takes its layout params from it. Attaching is left
        // to the lines below because inflating with attach set would return the parent rather than
        // this layout's root, and bind would then cast the wrong view.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_search_toolbar, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeSearchToolbarBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless rootView is a LinearLayout; each child comes
        // from BindingViews.require with its id and its field name.
        return new MessengerIncludeSearchToolbarBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.layoutTopSection, "layoutTopSection"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewArrowBack, "imageViewArrowBack"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.searchInputLayout, "searchInputLayout"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.editTextSearch, "editTextSearch"));
    }
}
