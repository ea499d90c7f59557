/*
 * Holds typed references to the views of the claim-identity layout: a LinearLayout root, a name
 * input and an email input with their labels, a continue button, a close image and a progress bar.
 * Both inflate overloads build the view tree and pass its root to bind, which looks up each child
 * by id through BindingViews.require, handing it the field name with the id. bind then gives every
 * view to the private constructor. All fields are final, so a binding keeps the same views for its
 * whole life.
 */
package com.belretec.messenger.frontpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.belretec.messenger.core.BindingViews;

/** View binding of {@code res/layout/dixa_fragment_claim_identity.xml}. */
public final class DixaFragmentClaimIdentityBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, the one method ViewBinding requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonContinue;

    @NonNull
    public final AppCompatEditText editTextYourEmail;

    @NonNull
    public final AppCompatEditText editTextYourName;

    @NonNull
    public final ImageView imageViewCloseClaimIdentity;

    @NonNull
    public final ProgressBar progressClaimIdentity;

    @NonNull
    public final AppCompatTextView textViewYourEmail;

    @NonNull
    public final AppCompatTextView textViewYourName;

    /**
     * Private, so bind is the only way to build a binding, and every field comes from one inflated
     * tree.
     */
    private DixaFragmentClaimIdentityBinding(@NonNull LinearLayout rootView, @NonNull Button buttonContinue, @NonNull AppCompatEditText editTextYourEmail, @NonNull AppCompatEditText editTextYourName, @NonNull ImageView imageViewCloseClaimIdentity, @NonNull ProgressBar progressClaimIdentity, @NonNull AppCompatTextView textViewYourEmail, @NonNull AppCompatTextView textViewYourName) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.editTextYourEmail = editTextYourEmail;
        this.editTextYourName = editTextYourName;
        this.imageViewCloseClaimIdentity = imageViewCloseClaimIdentity;
        this.progressClaimIdentity = progressClaimIdentity;
        this.textViewYourEmail = textViewYourEmail;
        this.textViewYourName = textViewYourName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DixaFragmentClaimIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToParent false, the root comes back detached, and the caller
        // adds it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DixaFragmentClaimIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the root by hand below. With true,
        // LayoutInflater returns the parent rather than the layout's root, and bind would cast the
        // wrong view. The parent is still passed so the root gets layout params that suit it.
        View root = inflater.inflate(com.belretec.messenger.frontpage.R.layout.dixa_fragment_claim_identity, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null despite its @Nullable mark, or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DixaFragmentClaimIdentityBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a LinearLayout; any other root throws
        // ClassCastException. The lookups are in the constructor's parameter order.
        return new DixaFragmentClaimIdentityBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.buttonContinue, "buttonContinue"),
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.editTextYourEmail, "editTextYourEmail"),
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.editTextYourName, "editTextYourName"),
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.imageViewCloseClaimIdentity, "imageViewCloseClaimIdentity"),
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.progressClaimIdentity, "progressClaimIdentity"),
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.textViewYourEmail, "textViewYourEmail"),
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.textViewYourName, "textViewYourName"));
    }
}
