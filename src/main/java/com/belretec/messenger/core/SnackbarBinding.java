/*
 * View binding for a merge layout holding a dismiss icon, a status icon and a message text. A
 * merge layout has no root view of its own, so inflate attaches its children straight to the given
 * parent and binds that parent as the root. bind looks up each of the three views by id under the
 * root through BindingViews.require, passing the field's name.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_snackbar.xml} (a merge layout). */
public final class SnackbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageViewDismiss;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final TextView textViewMessage;

    private SnackbarBinding(@NonNull View rootView, @NonNull ImageView imageViewDismiss,
            @NonNull ImageView imageViewIcon, @NonNull TextView textViewMessage) {
        this.rootView = rootView;
        this.imageViewDismiss = imageViewDismiss;
        this.imageViewIcon = imageViewIcon;
        this.textViewMessage = textViewMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SnackbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A merge layout cannot be inflated without a parent to receive its children, so a null
        // parent is refused up front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.messenger_snackbar, parent);
        // The parent is bound as the root because the merge children were added to it directly.
        return bind(parent);
    }

    @NonNull
    public static SnackbarBinding bind(@NonNull View rootView) {
        return new SnackbarBinding(rootView,
                BindingViews.require(rootView, R.id.imageViewDismiss, "imageViewDismiss"),
                BindingViews.require(rootView, R.id.imageViewIcon, "imageViewIcon"),
                BindingViews.require(rootView, R.id.textViewMessage, "textViewMessage"));
    }
}
