package com.belretec.messenger.core;

import android.view.View;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

/**
 * What the generated view bindings' {@code bind} does for each view: find it under the root, or
 * fail naming the missing view.
 */
public final class BindingViews {
    private BindingViews() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T extends View> T require(@NonNull View rootView, @IdRes int id, String name) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return (T) view;
    }
}
