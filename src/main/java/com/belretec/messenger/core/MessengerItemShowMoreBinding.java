/*
 * Wraps the show-more row, whose root is the TextView itself, so getRoot is the only view the
 * binding offers; every inflate overload leads to bind.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_item_show_more.xml}. */
public final class MessengerItemShowMoreBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MessengerItemShowMoreBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so no container's layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerItemShowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerItemShowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds the view below, so bind gets the row rather than the
        // parent.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_item_show_more, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerItemShowMoreBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a TextView.
        return new MessengerItemShowMoreBinding((TextView) rootView);
    }
}
