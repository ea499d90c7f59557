/*
 * Binds the sent-image row, whose only required child is the picture view. Both inflate forms
 * build the layout detached and pass the root to bind; the root stays a plain View, so any root
 * type in the layout works.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of {@code res/layout/messenger_item_sent_image.xml}. */
public final class DixaItemSentImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView imageViewPicture;

    private DixaItemSentImageBinding(@NonNull View rootView, @NonNull ShapeableImageView imageViewPicture) {
        this.rootView = rootView;
        this.imageViewPicture = imageViewPicture;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DixaItemSentImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no layout params for the root, so the container
        // that later adds it supplies its own defaults.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DixaItemSentImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.messenger_item_sent_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DixaItemSentImageBinding bind(@NonNull View rootView) {
        // Only imageViewPicture is checked; if it is missing, require throws with its resource
        // name.
        return new DixaItemSentImageBinding(rootView, require(rootView, R.id.imageViewPicture));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
