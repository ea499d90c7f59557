/*
 * Binds the rating row's comment section to its views. inflate builds the layout without attaching
 * it, optionally adds it to the parent, and hands the root to bind. bind looks up every child by
 * id and stops with a NullPointerException at the first one that is missing. The constructor fills
 * three pairs of public fields with the same view, so the aliases and the layout-named fields can
 * be used interchangeably: commentField and editTextComment, iconSavedCommentToggle and
 * imageViewExpandCommentArrow, and textViewSavedCommentToggle and textViewManageComment.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

/** View binding of {@code res/layout/messenger_include_comment_section.xml}, the comment section of the rating row. */
public final class CommentSectionBinding implements ViewBinding {
    /**
     * The layout's own top-level view, returned by getRoot, which is what callers add to a
     * hierarchy.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonCancelComment;

    @NonNull
    public final Button buttonSaveComment;

    @NonNull
    public final MaterialCardView cardViewCommentContainer;

    @NonNull
    public final MaterialCardView cardViewExpandableButtonContainer;

    /** The comment field, as the rating row calls {@link #editTextComment}. */
    @NonNull
    public final EditText commentField;

    @NonNull
    public final EditText editTextComment;

    /** The toggle of the saved comment, as the comment helpers call {@link #imageViewExpandCommentArrow}. */
    @NonNull
    public final ImageView iconSavedCommentToggle;

    @NonNull
    public final ImageView imageViewCommentSavedIcon;

    @NonNull
    public final ImageView imageViewExpandCommentArrow;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textViewManageComment;

    @NonNull
    public final TextView textViewSavedComment;

    /** The toggle's label, as the comment helpers call {@link #textViewManageComment}. */
    @NonNull
    public final TextView textViewSavedCommentToggle;

    @NonNull
    public final TextView textViewThankYouLabel;

    @NonNull
    public final View viewSavedCommentDivider;

    /**
     * Takes thirteen arguments but fills sixteen fields, because three arguments are each stored
     * under two names; the argument order must match the order bind passes the views in.
     */
    private CommentSectionBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancelComment, @NonNull Button buttonSaveComment, @NonNull MaterialCardView cardViewCommentContainer, @NonNull MaterialCardView cardViewExpandableButtonContainer, @NonNull EditText editTextComment, @NonNull ImageView imageViewCommentSavedIcon, @NonNull ImageView imageViewExpandCommentArrow, @NonNull ProgressBar progressBar, @NonNull TextView textViewManageComment, @NonNull TextView textViewSavedComment, @NonNull TextView textViewThankYouLabel, @NonNull View viewSavedCommentDivider) {
        this.rootView = rootView;
        this.buttonCancelComment = buttonCancelComment;
        this.buttonSaveComment = buttonSaveComment;
        this.cardViewCommentContainer = cardViewCommentContainer;
        this.cardViewExpandableButtonContainer = cardViewExpandableButtonContainer;
        // commentField and editTextComment are one EditText; text or listeners set through one are
        // seen through the other.
        this.commentField = editTextComment;
        this.editTextComment = editTextComment;
        // The alias is filled from the arrow image, so it is the same ImageView as
        // imageViewExpandCommentArrow.
        this.iconSavedCommentToggle = imageViewExpandCommentArrow;
        this.imageViewCommentSavedIcon = imageViewCommentSavedIcon;
        this.imageViewExpandCommentArrow = imageViewExpandCommentArrow;
        this.progressBar = progressBar;
        this.textViewManageComment = textViewManageComment;
        this.textViewSavedComment = textViewSavedComment;
        // The alias is filled from the manage-comment label, so it is the same TextView as
        // textViewManageComment.
        this.textViewSavedCommentToggle = textViewManageComment;
        this.textViewThankYouLabel = textViewThankYouLabel;
        this.viewSavedCommentDivider = viewSavedCommentDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still uses parent to resolve the root's layout
        // parameters, but it returns the layout's own root rather than the parent, which is the
        // view bind expects.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_comment_section, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; with true and a null parent
            // this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentSectionBinding bind(@NonNull View rootView) {
        // The root must be the layout's LinearLayout or the cast throws ClassCastException. Each
        // require call's view type is inferred from the constructor parameter it fills, so putting
        // ids in the wrong order compiles but fails at run time with a ClassCastException.
        return new CommentSectionBinding((LinearLayout) rootView,
                require(rootView, com.belretec.messenger.core.R.id.buttonCancelComment),
                require(rootView, com.belretec.messenger.core.R.id.buttonSaveComment),
                require(rootView, com.belretec.messenger.core.R.id.cardViewCommentContainer),
                require(rootView, com.belretec.messenger.core.R.id.cardViewExpandableButtonContainer),
                require(rootView, com.belretec.messenger.core.R.id.editTextComment),
                require(rootView, com.belretec.messenger.core.R.id.imageViewCommentSavedIcon),
                require(rootView, com.belretec.messenger.core.R.id.imageViewExpandCommentArrow),
                require(rootView, com.belretec.messenger.core.R.id.progressBar),
                require(rootView, com.belretec.messenger.core.R.id.textViewManageComment),
                require(rootView, com.belretec.messenger.core.R.id.textViewSavedComment),
                require(rootView, com.belretec.messenger.core.R.id.textViewThankYouLabel),
                require(rootView, com.belretec.messenger.core.R.id.viewSavedCommentDivider));
    }

    /**
     * Finds the view with this id among rootView's descendants; the cast to T is unchecked here
     * and only takes effect where the caller uses the result.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message gives the id's resource name, in the form package:type/name, rather than
            // the bare integer, so the missing view can be found in the layout.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
