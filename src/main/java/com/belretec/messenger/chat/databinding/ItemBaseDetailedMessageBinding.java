/*
 * Holds the views of the detailed message layout as fields, found once by ID. inflate creates the
 * layout and passes its root to bind. bind looks up seven children with findViewById and hands
 * them positionally to the private constructor. Unlike the require-based bindings, a missing ID is
 * not reported: the matching field is simply null.
 */
package com.belretec.messenger.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.belretec.messenger.core.R;

/** View binding of layout messenger_item_base_detailed_message. */
public final class ItemBaseDetailedMessageBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout frameLayoutMessageContainer;
    /**
     * A view absent from the layout leaves its field null, so callers must allow for null if the
     * layout changes.
     */
    public final ImageView imageViewMessageStatus;
    public final ProgressBar progressBarDeliveryStatusSending;
    public final TextView textViewDeliveryStatusLabel;
    public final TextView textViewTimeStamp;
    public final View viewDividerEnd;
    public final View viewDividerStart;

    private ItemBaseDetailedMessageBinding(ConstraintLayout rootView, FrameLayout frameLayoutMessageContainer,
            ImageView imageViewMessageStatus, ProgressBar progressBarDeliveryStatusSending,
            TextView textViewDeliveryStatusLabel, TextView textViewTimeStamp, View viewDividerEnd,
            View viewDividerStart) {
        this.rootView = rootView;
        this.frameLayoutMessageContainer = frameLayoutMessageContainer;
        this.imageViewMessageStatus = imageViewMessageStatus;
        this.progressBarDeliveryStatusSending = progressBarDeliveryStatusSending;
        this.textViewDeliveryStatusLabel = textViewDeliveryStatusLabel;
        this.textViewTimeStamp = textViewTimeStamp;
        this.viewDividerEnd = viewDividerEnd;
        this.viewDividerStart = viewDividerStart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemBaseDetailedMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is done separately below, so layout params still come from the parent. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.messenger_item_base_detailed_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to ConstraintLayout. findViewById also checks the root itself, so an ID
     * placed on the root would bind the root.
     */
    public static ItemBaseDetailedMessageBinding bind(View rootView) {
        return new ItemBaseDetailedMessageBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.frameLayoutMessageContainer),
                rootView.findViewById(R.id.imageViewMessageStatus),
                rootView.findViewById(R.id.progressBarDeliveryStatusSending),
                rootView.findViewById(R.id.textViewDeliveryStatusLabel),
                rootView.findViewById(R.id.textViewTimeStamp),
                rootView.findViewById(R.id.viewDividerEnd),
                rootView.findViewById(R.id.viewDividerStart));
    }
}
