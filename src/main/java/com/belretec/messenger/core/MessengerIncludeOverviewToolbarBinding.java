/*
 * Binds the overview toolbar layout: a LinearLayout root with a back-arrow image and an EditText
 * that serves as the search field. Every inflate overload ends in bind. bind looks up both
 * children by id beneath the root and passes them, with the root, to the private constructor.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_include_overview_toolbar.xml}. */
public final class MessengerIncludeOverviewToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewArrowBack;

    /**
     * Declared as an EditText rather than a more general View.
     */
    @NonNull
    public final EditText overviewSearchView;

    private MessengerIncludeOverviewToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewArrowBack, @NonNull EditText overviewSearchView) {
        this.rootView = rootView;
        this.imageViewArrowBack = imageViewArrowBack;
        this.overviewSearchView = overviewSearchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeOverviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout parameters and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeOverviewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerIncludeOverviewToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach, so bind receives the toolbar root rather than parent.
        // Attaching with a null parent throws in addView.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_overview_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeOverviewToolbarBinding bind(@NonNull View rootView) {
        // The root cast throws unless rootView is a LinearLayout.
        return new MessengerIncludeOverviewToolbarBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewArrowBack, "imageViewArrowBack"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.overviewSearchView, "overviewSearchView"));
    }
}
