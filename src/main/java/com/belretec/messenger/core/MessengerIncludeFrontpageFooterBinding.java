/*
 * Wraps the front page footer layout, whose FrameLayout root is the only view exposed. The front
 * page content binding builds one of these from its included footer view.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_include_frontpage_footer.xml}. */
public final class MessengerIncludeFrontpageFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private MessengerIncludeFrontpageFooterBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeFrontpageFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeFrontpageFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the footer root itself. addView attaches it only on
        // request, and then needs a non-null parent.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_frontpage_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeFrontpageFooterBinding bind(@NonNull View rootView) {
        // There are no child lookups: binding only casts, which throws if the root is not a
        // FrameLayout.
        return new MessengerIncludeFrontpageFooterBinding((FrameLayout) rootView);
    }
}
