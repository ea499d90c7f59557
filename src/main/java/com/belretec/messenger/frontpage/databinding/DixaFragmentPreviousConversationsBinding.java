/*
 * Gives typed access to the previous-conversations layout: a ConstraintLayout root, a close image
 * and a RecyclerView. inflate builds the tree and passes it to bind, which finds the two child
 * views by id through BindingViews.require. The root view is stored twice, as rootView and as
 * constraintLayoutPreviousConversations, so that field and getRoot return the same object.
 */
package com.belretec.messenger.frontpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.belretec.messenger.core.BindingViews;

/** View binding of {@code res/layout/dixa_fragment_previous_conversations.xml}. */
public final class DixaFragmentPreviousConversationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind fills this from the root view itself, not by an id lookup, so it is the same instance
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout constraintLayoutPreviousConversations;

    @NonNull
    public final ImageView imageViewClosePreviousConversations;

    @NonNull
    public final RecyclerView recyclerViewPreviousConversations;

    private DixaFragmentPreviousConversationsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayoutPreviousConversations, @NonNull ImageView imageViewClosePreviousConversations, @NonNull RecyclerView recyclerViewPreviousConversations) {
        this.rootView = rootView;
        this.constraintLayoutPreviousConversations = constraintLayoutPreviousConversations;
        this.imageViewClosePreviousConversations = imageViewClosePreviousConversations;
        this.recyclerViewPreviousConversations = recyclerViewPreviousConversations;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DixaFragmentPreviousConversationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DixaFragmentPreviousConversationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout's own root reaches bind; with true
        // LayoutInflater would return the parent instead.
        View root = inflater.inflate(com.belretec.messenger.frontpage.R.layout.dixa_fragment_previous_conversations, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DixaFragmentPreviousConversationsBinding bind(@NonNull View rootView) {
        // The root is cast twice: once as the binding's root and once as the named constraint
        // layout. A root that is not a ConstraintLayout throws ClassCastException before any child
        // is looked up.
        return new DixaFragmentPreviousConversationsBinding((ConstraintLayout) rootView,
                (ConstraintLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.imageViewClosePreviousConversations, "imageViewClosePreviousConversations"),
                BindingViews.require(rootView, com.belretec.messenger.frontpage.R.id.recyclerViewPreviousConversations, "recyclerViewPreviousConversations"));
    }
}
