/*
 * Binds the comment-section layout, which carries a title and, nested under the id commentContent,
 * the article-comment layout. bind finds that nested view and hands it to
 * MessengerArticleCommentBinding.bind. The section's binding therefore holds a second binding over
 * part of the same view tree.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_article_comment_section.xml}. */
public final class MessengerArticleCommentSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewCommentTitle;

    /**
     * Its root is the view found under commentContent in this tree, not a separate inflation.
     */
    @NonNull
    public final MessengerArticleCommentBinding commentContent;

    private MessengerArticleCommentSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewCommentTitle, @NonNull MessengerArticleCommentBinding commentContent) {
        this.rootView = rootView;
        this.textViewCommentTitle = textViewCommentTitle;
        this.commentContent = commentContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerArticleCommentSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerArticleCommentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MessengerArticleCommentSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added afterwards, as in the comment binding, so the section's
        // own root is what gets bound.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_article_comment_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerArticleCommentSectionBinding bind(@NonNull View rootView) {
        // The nested binding searches for its ids from the commentContent view, so those views
        // need to sit inside it.
        return new MessengerArticleCommentSectionBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewCommentTitle, "textViewCommentTitle"),
                MessengerArticleCommentBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.commentContent, "commentContent")));
    }
}
