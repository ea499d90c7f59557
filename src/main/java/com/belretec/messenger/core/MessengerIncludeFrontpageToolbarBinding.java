/*
 * Binds the front page toolbar layout: a ConstraintLayout root with a close icon and a logo image.
 * The root view is exposed twice, through getRoot() and as constraintLayoutToolbar, so both refer
 * to one object.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_include_frontpage_toolbar.xml}. */
public final class MessengerIncludeFrontpageToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as the root, not a separate child; bind passes rootView for both.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutToolbar;

    @NonNull
    public final ImageView imageViewCloseFrontPage;

    @NonNull
    public final ImageView imageViewToolbarLogo;

    private MessengerIncludeFrontpageToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayoutToolbar, @NonNull ImageView imageViewCloseFrontPage, @NonNull ImageView imageViewToolbarLogo) {
        this.rootView = rootView;
        this.constraintLayoutToolbar = constraintLayoutToolbar;
        this.imageViewCloseFrontPage = imageViewCloseFrontPage;
        this.imageViewToolbarLogo = imageViewToolbarLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeFrontpageToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeFrontpageToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the toolbar root. Attaching is done
        // afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_frontpage_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeFrontpageToolbarBinding bind(@NonNull View rootView) {
        // rootView is cast to ConstraintLayout twice, once for each field. If it is another type,
        // the first cast throws before any child is looked up. Only the two image views are
        // resolved by id.
        return new MessengerIncludeFrontpageToolbarBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewCloseFrontPage, "imageViewCloseFrontPage"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewToolbarLogo, "imageViewToolbarLogo"));
    }
}
