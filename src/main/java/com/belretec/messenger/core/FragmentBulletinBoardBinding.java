/*
 * Holds the bulletin-board screen's views: its LinearLayout root, close image, title and web view.
 * inflate builds the layout without attaching it, adds it to the parent only when attachToParent
 * is set, and hands the root to bind. bind casts the root and looks up each child through
 * BindingViews.require, giving the field's name with its id.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/fragment_bulletin_board.xml}. */
public final class FragmentBulletinBoardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewCloseBoardItem;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    private FragmentBulletinBoardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewCloseBoardItem,
            @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.imageViewCloseBoardItem = imageViewCloseBoardItem;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBulletinBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent unattached gives the root its layout params from it, while the root
        // itself is returned.
        View root = inflater.inflate(R.layout.fragment_bulletin_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBulletinBoardBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new FragmentBulletinBoardBinding((LinearLayout) rootView,
                BindingViews.require(rootView, R.id.imageViewCloseBoardItem, "imageViewCloseBoardItem"),
                BindingViews.require(rootView, R.id.title, "title"),
                BindingViews.require(rootView, R.id.webView, "webView"));
    }
}
