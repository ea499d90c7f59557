/*
 * Binds the link-preview layout. bind casts the given root to LinearLayoutCompat and looks up its
 * RecyclerView child by ID, failing with an exception that names the ID when the child is absent.
 * Only bind creates a binding, so the caller inflates the layout itself.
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

/** View binding of {@code res/layout/messenger_include_link_preview.xml}. */
public final class IncludeLinkPreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private IncludeLinkPreviewBinding(@NonNull LinearLayoutCompat rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLinkPreviewBinding bind(@NonNull View rootView) {
        return new IncludeLinkPreviewBinding((LinearLayoutCompat) rootView, require(rootView, R.id.recyclerView));
    }

    private static <T extends View> T require(View rootView, int id) {
        // A null here means the root has no child with this ID, and the message gives that ID's
        // resource name.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
