/*
 * Gives typed references to a form row: title, body, the inputs container and the submit button.
 * Both inflate forms build the layout detached, attach it to parent only when asked, and pass the
 * root to bind, which finds each view by id through require; the root is kept as a plain View.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/** View binding of {@code res/layout/messenger_item_form.xml}. */
public final class FormBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView formTitle;

    @NonNull
    public final TextView formBody;

    @NonNull
    public final LinearLayoutCompat formInputs;

    @NonNull
    public final MaterialButton submitFormButton;

    private FormBinding(@NonNull View rootView, @NonNull TextView formTitle, @NonNull TextView formBody, @NonNull LinearLayoutCompat formInputs, @NonNull MaterialButton submitFormButton) {
        this.rootView = rootView;
        this.formTitle = formTitle;
        this.formBody = formBody;
        this.formInputs = formInputs;
        this.submitFormButton = submitFormButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root gets no layout params from a parent until a
        // container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the new root rather than parent, so bind receives
        // the form's own view.
        View root = inflater.inflate(R.layout.messenger_item_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // A layout missing any of the four ids fails here, before a caller can hold a partly
        // filled binding.
        return new FormBinding(rootView, require(rootView, R.id.formTitle), require(rootView, R.id.formBody), require(rootView, R.id.formInputs), require(rootView, R.id.submitFormButton));
    }

    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
