/*
 * Binds the front page error layout, a LinearLayout root holding only a refresh button. Both
 * inflate overloads end in bind, which resolves the button by id under the root.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_include_frontpage_error.xml}. */
public final class MessengerIncludeFrontpageErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonRefreshFrontpage;

    private MessengerIncludeFrontpageErrorBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRefreshFrontpage) {
        this.rootView = rootView;
        this.buttonRefreshFrontpage = buttonRefreshFrontpage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeFrontpageErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeFrontpageErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the layout root as the returned view for bind. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_frontpage_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeFrontpageErrorBinding bind(@NonNull View rootView) {
        // A rootView that is not a LinearLayout makes the cast throw ClassCastException.
        return new MessengerIncludeFrontpageErrorBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonRefreshFrontpage, "buttonRefreshFrontpage"));
    }
}
