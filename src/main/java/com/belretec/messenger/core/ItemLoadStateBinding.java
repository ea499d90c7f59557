/*
 * Binds the load-state item, a FrameLayout holding one progress bar. The two shorter inflate
 * overloads forward to the three-argument one without attaching; it inflates the layout and passes
 * the root to bind. bind casts the root and fetches the progress bar through BindingViews.require,
 * passing the field name as well.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_item_load_state.xml}. */
public final class ItemLoadStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBarLoading;

    private ItemLoadStateBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBarLoading) {
        this.rootView = rootView;
        this.progressBarLoading = progressBarLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout parameters by
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ItemLoadStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation. attachToParent true adds the root afterwards, and
        // parent must then be non-null.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_item_load_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadStateBinding bind(@NonNull View rootView) {
        return new ItemLoadStateBinding((FrameLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.progressBarLoading, "progressBarLoading"));
    }
}
