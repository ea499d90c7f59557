/*
 * Binds the agent's attachment row, whose layout root is itself a FileAttachmentView. inflate
 * builds the layout and passes its root to bind. bind checks the root's type and stores the same
 * view as both root and fileAttachmentView, so no child is looked up.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belretec.messenger.chat.ui.view.FileAttachmentView;

/** View binding of {@code res/layout/messenger_item_received_attachment.xml}, the agent's attachment row. */
public final class ItemReceivedAttachmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FileAttachmentView fileAttachmentView;

    private ItemReceivedAttachmentBinding(@NonNull View rootView, @NonNull FileAttachmentView fileAttachmentView) {
        this.rootView = rootView;
        this.fileAttachmentView = fileAttachmentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReceivedAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no parent supplies layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceivedAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.messenger_item_received_attachment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReceivedAttachmentBinding bind(@NonNull View rootView) {
        // A root of any other type, null included, is rejected with a NullPointerException whose
        // message is "rootView", before the cast below is reached.
        if (!(rootView instanceof FileAttachmentView)) {
            throw new NullPointerException("rootView");
        }
        return new ItemReceivedAttachmentBinding(rootView, (FileAttachmentView) rootView);
    }

}
