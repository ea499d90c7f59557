/*
 * Holds the views of one form-file row: its name, size, delete button, status icon, loading
 * spinner and error label. Both inflate methods inflate the row without attaching it, add it to
 * the parent only when asked, and pass the root to bind. bind looks up each child by id and throws
 * if any is missing. The instance only keeps these references, and getRoot returns the row.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of {@code res/layout/messenger_item_form_file.xml}. */
public final class FormFileBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView fileSize;

    @NonNull
    public final AppCompatImageButton deleteButton;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ProgressBar progressBarLoading;

    @NonNull
    public final TextView errorLabel;

    private FormFileBinding(@NonNull View rootView, @NonNull TextView fileName, @NonNull TextView fileSize, @NonNull AppCompatImageButton deleteButton, @NonNull ImageView statusIcon, @NonNull ProgressBar progressBarLoading, @NonNull TextView errorLabel) {
        this.rootView = rootView;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.deleteButton = deleteButton;
        this.statusIcon = statusIcon;
        this.progressBarLoading = progressBarLoading;
        this.errorLabel = errorLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormFileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root keeps no parent-based layout params and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still builds the root's layout params from
        // it, and returns the row's own root rather than the parent.
        View root = inflater.inflate(R.layout.messenger_item_form_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormFileBinding bind(@NonNull View rootView) {
        // Each lookup throws when its id is absent, so a built binding never holds a null view;
        // the arguments follow the constructor's order.
        return new FormFileBinding(rootView, require(rootView, R.id.fileName), require(rootView, R.id.fileSize), require(rootView, R.id.deleteButton), require(rootView, R.id.statusIcon), require(rootView, R.id.progressBarLoading), require(rootView, R.id.errorLabel));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the id's resource, so a layout that lacks one of the row's views
            // shows which one.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
