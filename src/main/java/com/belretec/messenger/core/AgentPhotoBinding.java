/*
 * Holds the four child views of the agent photo layout, under its FrameLayout root, as fields.
 * inflate creates the layout and passes its root to bind. bind looks up each child through
 * BindingViews.require, giving it the ID and the field's name. It passes the results positionally
 * to the private constructor.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_agent_photo.xml}. */
public final class AgentPhotoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageViewAgentGradientBackground;

    @NonNull
    public final ImageView imageViewAgentPhoto;

    @NonNull
    public final ImageView imageViewAgentStatusBackground;

    @NonNull
    public final TextView textViewAgentInitial;

    /**
     * Private, so instances come only from bind.
     */
    private AgentPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageViewAgentGradientBackground,
            @NonNull ImageView imageViewAgentPhoto, @NonNull ImageView imageViewAgentStatusBackground,
            @NonNull TextView textViewAgentInitial) {
        this.rootView = rootView;
        this.imageViewAgentGradientBackground = imageViewAgentGradientBackground;
        this.imageViewAgentPhoto = imageViewAgentPhoto;
        this.imageViewAgentStatusBackground = imageViewAgentStatusBackground;
        this.textViewAgentInitial = textViewAgentInitial;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params without attaching; attaching happens below only when
        // asked, and then the parent must not be null.
        View root = inflater.inflate(R.layout.messenger_agent_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentPhotoBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast fails. The argument order must match the
        // constructor's parameter order.
        return new AgentPhotoBinding((FrameLayout) rootView,
                BindingViews.require(rootView, R.id.imageViewAgentGradientBackground, "imageViewAgentGradientBackground"),
                BindingViews.require(rootView, R.id.imageViewAgentPhoto, "imageViewAgentPhoto"),
                BindingViews.require(rootView, R.id.imageViewAgentStatusBackground, "imageViewAgentStatusBackground"),
                BindingViews.require(rootView, R.id.textViewAgentInitial, "textViewAgentInitial"));
    }
}
