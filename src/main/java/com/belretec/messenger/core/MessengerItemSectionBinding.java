/*
 * Wraps the section header layout, a LinearLayout root holding a title TextView and an arrow
 * ImageView. Every inflate overload fills in the omitted arguments and ends in the three-argument
 * one, which passes the inflated root to bind.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_item_section.xml}. */
public final class MessengerItemSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewSectionTitle;

    @NonNull
    public final ImageView imageViewSectionArrow;

    private MessengerItemSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewSectionTitle, @NonNull ImageView imageViewSectionArrow) {
        this.rootView = rootView;
        this.textViewSectionTitle = textViewSectionTitle;
        this.imageViewSectionArrow = imageViewSectionArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent without attaching lets the root take its layout params while the caller
        // adds it later.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, so the returned view is the section root; the attach step is
        // then done by hand.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_item_section, parent, false);
        if (attachToParent) {
            // A null parent here with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerItemSectionBinding bind(@NonNull View rootView) {
        // The cast throws unless rootView is a LinearLayout; the title and arrow come from
        // BindingViews.require by id and field name.
        return new MessengerItemSectionBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewSectionTitle, "textViewSectionTitle"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewSectionArrow, "imageViewSectionArrow"));
    }
}
