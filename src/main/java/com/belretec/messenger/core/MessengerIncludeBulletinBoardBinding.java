/*
 * Binds the bulletin board layout: a LinearLayout root containing one RecyclerView. Besides direct
 * inflation, the front page content binding calls bind on its included view, so this class also
 * serves that nested section.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_include_bulletin_board.xml}. */
public final class MessengerIncludeBulletinBoardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child resolved; nothing else in the layout is reachable through this binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private MessengerIncludeBulletinBoardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeBulletinBoardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeBulletinBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root. Attaching, when asked,
        // is done by addView and requires a non-null parent.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_bulletin_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeBulletinBoardBinding bind(@NonNull View rootView) {
        // The root cast fails with ClassCastException if the included view is not a LinearLayout.
        return new MessengerIncludeBulletinBoardBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.recyclerView, "recyclerView"));
    }
}
