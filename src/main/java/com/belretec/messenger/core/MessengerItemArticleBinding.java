/*
 * Wraps the article row layout, whose root is itself the TextView, so the binding holds no child
 * views; the inflate overloads end in the three-argument one, which hands the root to bind.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_item_article.xml}. */
public final class MessengerItemArticleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MessengerItemArticleBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only for its layout params and adds the view itself below, so the returned
        // view is the row and not the parent.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_item_article, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerItemArticleBinding bind(@NonNull View rootView) {
        // Throws ClassCastException unless rootView is a TextView.
        return new MessengerItemArticleBinding((TextView) rootView);
    }
}
