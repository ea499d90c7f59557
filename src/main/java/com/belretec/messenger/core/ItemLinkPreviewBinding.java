/*
 * Binds the link-preview item, whose layout root is itself the link's TextView. bind casts the
 * given view once and stores it both as the root and as textViewLink. Both fields therefore refer
 * to the same view, and no child lookup takes place.
 */
package com.belretec.messenger.core;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;

/** View binding of {@code res/layout/messenger_item_link_preview.xml}. */
public final class ItemLinkPreviewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textViewLink;

    private ItemLinkPreviewBinding(@NonNull TextView rootView, TextView textViewLink) {
        this.rootView = rootView;
        this.textViewLink = textViewLink;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLinkPreviewBinding bind(@NonNull View rootView) {
        // A view that is not a TextView fails here with a ClassCastException.
        return new ItemLinkPreviewBinding((TextView) rootView, (TextView) rootView);
    }

    /**
     * Throws a NullPointerException naming the ID's resource when rootView has no such child.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
