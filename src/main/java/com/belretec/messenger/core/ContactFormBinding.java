/*
 * Binds the contact-form row to its views. inflate builds the layout detached, optionally attaches
 * it, and passes the root to bind. bind resolves all nine child views by id in one constructor
 * call, so a binding only exists when every view is present; the first missing id aborts with a
 * NullPointerException that names it.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of {@code res/layout/messenger_item_contact_form.xml}. */
public final class ContactFormBinding implements ViewBinding {
    /**
     * The ConstraintLayout at the top of the layout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonLeaveMessage;

    @NonNull
    public final AppCompatEditText editTextEnterDetails;

    @NonNull
    public final AppCompatEditText editTextYourEmail;

    @NonNull
    public final AppCompatEditText editTextYourName;

    @NonNull
    public final TextInputLayout inputLayoutYourEmail;

    @NonNull
    public final ProgressBar progressContactForm;

    @NonNull
    public final AppCompatTextView textViewEnterDetails;

    @NonNull
    public final AppCompatTextView textViewYourEmail;

    @NonNull
    public final AppCompatTextView textViewYourName;

    /**
     * Only bind calls this; the argument order pairs each view with its field, and the fields are
     * never reassigned after construction.
     */
    private ContactFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonLeaveMessage,
            @NonNull AppCompatEditText editTextEnterDetails, @NonNull AppCompatEditText editTextYourEmail,
            @NonNull AppCompatEditText editTextYourName, @NonNull TextInputLayout inputLayoutYourEmail,
            @NonNull ProgressBar progressContactForm, @NonNull AppCompatTextView textViewEnterDetails,
            @NonNull AppCompatTextView textViewYourEmail, @NonNull AppCompatTextView textViewYourName) {
        this.rootView = rootView;
        this.buttonLeaveMessage = buttonLeaveMessage;
        this.editTextEnterDetails = editTextEnterDetails;
        this.editTextYourEmail = editTextYourEmail;
        this.editTextYourName = editTextYourName;
        this.inputLayoutYourEmail = inputLayoutYourEmail;
        this.progressContactForm = progressContactForm;
        this.textViewEnterDetails = textViewEnterDetails;
        this.textViewYourEmail = textViewYourEmail;
        this.textViewYourName = textViewYourName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from attaching, so the returned view is the layout's root
        // even when parent is given; parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.messenger_item_contact_form, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand, after inflation; a null parent with attachToParent
            // true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactFormBinding bind(@NonNull View rootView) {
        // Fails with ClassCastException if rootView is not this layout's ConstraintLayout. Ids are
        // listed in the constructor's parameter order, and each require result is cast to that
        // parameter's type, so a swapped pair would surface as a ClassCastException.
        return new ContactFormBinding((ConstraintLayout) rootView,
                require(rootView, R.id.buttonLeaveMessage), require(rootView, R.id.editTextEnterDetails),
                require(rootView, R.id.editTextYourEmail), require(rootView, R.id.editTextYourName),
                require(rootView, R.id.inputLayoutYourEmail), require(rootView, R.id.progressContactForm),
                require(rootView, R.id.textViewEnterDetails), require(rootView, R.id.textViewYourEmail),
                require(rootView, R.id.textViewYourName));
    }

    /**
     * Searches the children of rootView for id and returns the view as the caller's type; it never
     * returns null.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Reports the resource name of the id, not its number, so the missing view can be
            // traced to the layout file.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
