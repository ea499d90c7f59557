/*
 * Binds the file-attachment views, which arrive as a merge layout and so have no root of their
 * own. inflate always inflates into parent, which becomes the binding's root, then bind fetches
 * the download icon, file-type icon, progress bar, name, size and button container by id. getRoot
 * therefore returns the caller's ViewGroup, not a new view.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of {@code res/layout/messenger_file_attachment.xml}, a merge layout. */
public final class FileAttachmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageViewDownloadIcon;

    @NonNull
    public final ImageView imageViewFileType;

    @NonNull
    public final ProgressBar progressBarDownloading;

    @NonNull
    public final TextView textViewFileName;

    @NonNull
    public final TextView textViewFileSize;

    @NonNull
    public final FrameLayout viewButtonContainer;

    private FileAttachmentBinding(@NonNull View rootView, @NonNull ImageView imageViewDownloadIcon,
            @NonNull ImageView imageViewFileType, @NonNull ProgressBar progressBarDownloading,
            @NonNull TextView textViewFileName, @NonNull TextView textViewFileSize,
            @NonNull FrameLayout viewButtonContainer) {
        this.rootView = rootView;
        this.imageViewDownloadIcon = imageViewDownloadIcon;
        this.imageViewFileType = imageViewFileType;
        this.progressBarDownloading = progressBarDownloading;
        this.textViewFileName = textViewFileName;
        this.textViewFileSize = textViewFileSize;
        this.viewButtonContainer = viewButtonContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FileAttachmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Java callers are not stopped by @NonNull, and a merge layout cannot be inflated without
        // a parent, so this check fails first with a clear name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches, so the merge's children are
        // added straight to parent.
        inflater.inflate(R.layout.messenger_file_attachment, parent);
        // bind searches all of parent's children, including views it held before; if an id occurs
        // twice, the match under the earliest child wins.
        return bind(parent);
    }

    @NonNull
    public static FileAttachmentBinding bind(@NonNull View rootView) {
        return new FileAttachmentBinding(rootView,
                require(rootView, R.id.imageViewDownloadIcon), require(rootView, R.id.imageViewFileType),
                require(rootView, R.id.progressBarDownloading), require(rootView, R.id.textViewFileName),
                require(rootView, R.id.textViewFileSize), require(rootView, R.id.viewButtonContainer));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
