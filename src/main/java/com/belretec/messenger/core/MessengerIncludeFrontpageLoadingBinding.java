/*
 * Wraps the front page loading layout, whose root is a ShimmerContainerView and which exposes no
 * child views. Inflation goes through the three-argument inflate into bind, which only casts the
 * root.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belretec.messenger.ui.customview.shimmer.ShimmerContainerView;

/** View binding of {@code res/layout/messenger_include_frontpage_loading.xml}. */
public final class MessengerIncludeFrontpageLoadingBinding implements ViewBinding {
    @NonNull
    private final ShimmerContainerView rootView;

    private MessengerIncludeFrontpageLoadingBinding(@NonNull ShimmerContainerView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmerContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeFrontpageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeFrontpageLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the returned view is the shimmer root. parent, if given,
        // supplies layout parameters, and attaching with a null parent throws in addView.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_frontpage_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeFrontpageLoadingBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException unless the root is a ShimmerContainerView.
        return new MessengerIncludeFrontpageLoadingBinding((ShimmerContainerView) rootView);
    }
}
