/*
 * Binds the edit-content layout's views to typed fields. inflate builds the view tree from the
 * layout and hands its root to bind, which looks up each required child by ID and passes them all
 * to the private constructor. A missing child stops binding with an exception that names the ID,
 * so every public field is set once a binding exists.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of {@code res/layout/messenger_include_edit_content.xml}. */
public final class IncludeEditContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton buttonSend;

    @NonNull
    public final TextInputEditText editTextAnswer;

    @NonNull
    public final ProgressBar progressChatInput;

    @NonNull
    public final TextInputLayout textInputLayoutAnswer;

    @NonNull
    public final AppCompatTextView textViewAnswerLabel;

    private IncludeEditContentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonSend, @NonNull TextInputEditText editTextAnswer, @NonNull ProgressBar progressChatInput, @NonNull TextInputLayout textInputLayoutAnswer, @NonNull AppCompatTextView textViewAnswerLabel) {
        this.rootView = rootView;
        this.buttonSend = buttonSend;
        this.editTextAnswer = editTextAnswer;
        this.progressChatInput = progressChatInput;
        this.textInputLayoutAnswer = textInputLayoutAnswer;
        this.textViewAnswerLabel = textViewAnswerLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeEditContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false, so parent only supplies layout parameters. The root
        // is added by hand below, and a caller asking for attachment must pass a non-null parent.
        View root = inflater.inflate(R.layout.messenger_include_edit_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeEditContentBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a ConstraintLayout. Otherwise a
        // ClassCastException is thrown before any child is looked up, since the arguments are
        // evaluated left to right.
        return new IncludeEditContentBinding((ConstraintLayout) rootView,
                require(rootView, R.id.buttonSend),
                require(rootView, R.id.editTextAnswer),
                require(rootView, R.id.progressChatInput),
                require(rootView, R.id.textInputLayoutAnswer),
                require(rootView, R.id.textViewAnswerLabel));
    }

    private static <T extends View> T require(View rootView, int id) {
        // findChildViewById searches rootView's children for the ID. A null result means the
        // layout lacks that view, and the resource name in the message tells which one.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
