/*
 * Wraps the initial search layout, whose root is a single TextView with no children to look up.
 * All three inflate overloads lead to bind, which only casts the root.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_include_init_search.xml}. */
public final class MessengerIncludeInitSearchBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private MessengerIncludeInitSearchBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the TextView itself, since the whole layout is this one view.
     */
    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeInitSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeInitSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is used for layout parameters only; the root is not attached.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerIncludeInitSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the TextView itself. Passing attachToParent true with a
        // null parent throws in addView.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_init_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeInitSearchBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if rootView is not a TextView.
        return new MessengerIncludeInitSearchBinding((TextView) rootView);
    }
}
