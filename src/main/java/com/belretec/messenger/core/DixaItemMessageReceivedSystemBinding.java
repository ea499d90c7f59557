/*
 * Binds a system-message row the caller has inflated, with the same view set as the
 * received-message row except that the photo sits under imageViewSystemPhoto. bind finds each view
 * by id, binds the included link preview through its own binding and casts the root to
 * LinearLayoutCompat; a missing id stops it with that id's resource name.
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

/** View binding of {@code res/layout/messenger_item_message_received_system.xml}. */
public final class DixaItemMessageReceivedSystemBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AgentPhotoView imageViewSystemPhoto;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewMessage;

    @NonNull
    public final IncludeLinkPreviewBinding includeLinkPreview;

    @NonNull
    public final TextView textViewTimeStamp;

    private DixaItemMessageReceivedSystemBinding(@NonNull LinearLayoutCompat rootView, AgentPhotoView imageViewSystemPhoto, TextView textViewTitle, TextView textViewMessage, IncludeLinkPreviewBinding includeLinkPreview, TextView textViewTimeStamp) {
        this.rootView = rootView;
        this.imageViewSystemPhoto = imageViewSystemPhoto;
        this.textViewTitle = textViewTitle;
        this.textViewMessage = textViewMessage;
        this.includeLinkPreview = includeLinkPreview;
        this.textViewTimeStamp = textViewTimeStamp;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DixaItemMessageReceivedSystemBinding bind(@NonNull View rootView) {
        // The link preview is bound from the include's view, so its inner ids are checked by
        // IncludeLinkPreviewBinding, not here; the root must be a LinearLayoutCompat for the cast
        // to pass.
        return new DixaItemMessageReceivedSystemBinding((LinearLayoutCompat) rootView, require(rootView, R.id.imageViewSystemPhoto), require(rootView, R.id.textViewTitle), require(rootView, R.id.textViewMessage),
                IncludeLinkPreviewBinding.bind(require(rootView, R.id.includeLinkPreview)), require(rootView, R.id.textViewTimeStamp));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // The message carries the id's resource name, for example package:id/textViewTitle, which
        // points straight at the layout entry that is missing.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
