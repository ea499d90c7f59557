/*
 * Binds the received-message layout (the agent's photo, the message text and its time stamp) to
 * typed fields. inflate builds the tree and hands its root to bind, which requires each child by
 * ID in turn and passes them to the private constructor. The first missing child ends binding with
 * an exception naming its ID.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;

/** View binding of {@code res/layout/messenger_include_received_message.xml}. */
public final class IncludeReceivedMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AgentPhotoView agentPhoto;

    @NonNull
    public final TextView textViewMessage;

    @NonNull
    public final TextView textViewTimeStamp;

    private IncludeReceivedMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AgentPhotoView agentPhoto, @NonNull TextView textViewMessage, @NonNull TextView textViewTimeStamp) {
        this.rootView = rootView;
        this.agentPhoto = agentPhoto;
        this.textViewMessage = textViewMessage;
        this.textViewTimeStamp = textViewTimeStamp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeReceivedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When a parent is given it only supplies layout parameters here. attachToParent true adds
        // the root afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.messenger_include_received_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeReceivedMessageBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. The children are looked up in argument order,
        // agentPhoto first, so that is the first one reported when several are missing.
        return new IncludeReceivedMessageBinding((ConstraintLayout) rootView,
                require(rootView, R.id.agentPhoto),
                require(rootView, R.id.textViewMessage),
                require(rootView, R.id.textViewTimeStamp));
    }

    private static <T extends View> T require(View rootView, int id) {
        // Returns null when no child has the ID, which becomes the exception below.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
