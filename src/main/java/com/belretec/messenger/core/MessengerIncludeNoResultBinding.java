/*
 * Binds the no-result layout: a LinearLayout root holding a text view for the empty-result
 * message. Inflation runs through the three-argument inflate into bind, which resolves that text
 * view by id. bind can also be called on a view tree that is already inflated.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_include_no_result.xml}. */
public final class MessengerIncludeNoResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewNoResults;

    private MessengerIncludeNoResultBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewNoResults) {
        this.rootView = rootView;
        this.textViewNoResults = textViewNoResults;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeNoResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeNoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passes attachToParent false, so parent only contributes layout parameters.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerIncludeNoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root for bind. Attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_no_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeNoResultBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException if rootView is not a LinearLayout.
        return new MessengerIncludeNoResultBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewNoResults, "textViewNoResults"));
    }
}
