/*
 * Gives typed access to the article-comment layout's views. bind looks each view up by id once
 * from a root view and stores it in a field, and each inflate overload builds the layout and then
 * calls bind. bind also serves a copy of this layout that already sits inside another tree, which
 * is how the comment section's binding uses it.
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

/** View binding of {@code res/layout/messenger_article_comment.xml}. */
public final class MessengerArticleCommentBinding implements ViewBinding {
    /**
     * Kept as LinearLayout because bind casts the root it is given; a root of another type throws
     * ClassCastException there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The private constructor sets each view field below once, so a binding stays tied to the tree
     * it was made from.
     */
    @NonNull
    public final LinearLayout cardViewExpandableButtonContainer;

    @NonNull
    public final TextView textViewManageComment;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageViewExpandCommentArrow;

    @NonNull
    public final View viewSavedCommentDivider;

    @NonNull
    public final TextView textViewSavedComment;

    @NonNull
    public final LinearLayout layoutCommentInput;

    @NonNull
    public final EditText editTextComment;

    @NonNull
    public final Button buttonCancelComment;

    @NonNull
    public final Button buttonSaveComment;

    private MessengerArticleCommentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardViewExpandableButtonContainer, @NonNull TextView textViewManageComment, @NonNull ProgressBar progressBar, @NonNull ImageView imageViewExpandCommentArrow, @NonNull View viewSavedCommentDivider, @NonNull TextView textViewSavedComment, @NonNull LinearLayout layoutCommentInput, @NonNull EditText editTextComment, @NonNull Button buttonCancelComment, @NonNull Button buttonSaveComment) {
        this.rootView = rootView;
        this.cardViewExpandableButtonContainer = cardViewExpandableButtonContainer;
        this.textViewManageComment = textViewManageComment;
        this.progressBar = progressBar;
        this.imageViewExpandCommentArrow = imageViewExpandCommentArrow;
        this.viewSavedCommentDivider = viewSavedCommentDivider;
        this.textViewSavedComment = textViewSavedComment;
        this.layoutCommentInput = layoutCommentInput;
        this.editTextComment = editTextComment;
        this.buttonCancelComment = buttonCancelComment;
        this.buttonSaveComment = buttonSaveComment;
    }

    /**
     * Returns LinearLayout rather than ViewBinding's View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build the root's layout parameters from.
     */
    @NonNull
    public static MessengerArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout parameters; the root is not added to it.
     */
    @NonNull
    public static MessengerArticleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerArticleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached and added afterwards, so the root passed to bind is the
        // layout's own root; inflating with attach true would return the parent instead.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_article_comment, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerArticleCommentBinding bind(@NonNull View rootView) {
        // The arguments follow the constructor's parameter order; each id is looked up from the
        // given root and paired with its field's name.
        return new MessengerArticleCommentBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.cardViewExpandableButtonContainer, "cardViewExpandableButtonContainer"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewManageComment, "textViewManageComment"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.progressBar, "progressBar"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewExpandCommentArrow, "imageViewExpandCommentArrow"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.viewSavedCommentDivider, "viewSavedCommentDivider"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewSavedComment, "textViewSavedComment"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.layoutCommentInput, "layoutCommentInput"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.editTextComment, "editTextComment"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonCancelComment, "buttonCancelComment"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonSaveComment, "buttonSaveComment"));
    }
}
