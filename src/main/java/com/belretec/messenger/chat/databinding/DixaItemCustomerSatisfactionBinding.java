/*
 * Holds the views of the satisfaction rating row layout, looked up once by ID so callers reach
 * them as fields instead of searching the tree. inflate creates the layout and hands its root to
 * bind. bind resolves every child through require, which throws naming the missing ID, and passes
 * the children positionally to the private constructor. The included comment section is not kept
 * as a view but wrapped in its own CommentSectionBinding. Every field is non-null once bind
 * returns.
 */
package com.belretec.messenger.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belretec.messenger.core.CommentSectionBinding;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;
import com.google.android.material.card.MaterialCardView;

/** View binding of {@code res/layout/messenger_item_customer_satisfaction.xml}, the satisfaction rating row. */
public final class DixaItemCustomerSatisfactionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AgentPhotoView agentPhotoView;

    @NonNull
    public final MaterialCardView cardViewSelectedButtonBackground;

    @NonNull
    public final ImageView imageViewSelectedButtonIcon;

    /**
     * A nested binding for the included comment layout, built from the view that carries the
     * includeAddComment ID.
     */
    @NonNull
    public final CommentSectionBinding includeAddComment;

    /**
     * The options come as five icon and label pairs numbered 1 to 5, and each view of a pair is
     * bound separately.
     */
    @NonNull
    public final ImageView option1Icon;

    @NonNull
    public final TextView option1Label;

    @NonNull
    public final ImageView option2Icon;

    @NonNull
    public final TextView option2Label;

    @NonNull
    public final ImageView option3Icon;

    @NonNull
    public final TextView option3Label;

    @NonNull
    public final ImageView option4Icon;

    @NonNull
    public final TextView option4Label;

    @NonNull
    public final ImageView option5Icon;

    @NonNull
    public final TextView option5Label;

    @NonNull
    public final TextView ratingQuestion;

    /**
     * Private, so instances come only from bind, which ensures each argument was found. Parameters
     * are positional and must stay in the order bind passes them.
     */
    private DixaItemCustomerSatisfactionBinding(@NonNull ConstraintLayout rootView, @NonNull AgentPhotoView agentPhotoView, @NonNull MaterialCardView cardViewSelectedButtonBackground, @NonNull ImageView imageViewSelectedButtonIcon, @NonNull CommentSectionBinding includeAddComment, @NonNull ImageView option1Icon, @NonNull TextView option1Label, @NonNull ImageView option2Icon, @NonNull TextView option2Label, @NonNull ImageView option3Icon, @NonNull TextView option3Label, @NonNull ImageView option4Icon, @NonNull TextView option4Label, @NonNull ImageView option5Icon, @NonNull TextView option5Label, @NonNull TextView ratingQuestion) {
        this.rootView = rootView;
        this.agentPhotoView = agentPhotoView;
        this.cardViewSelectedButtonBackground = cardViewSelectedButtonBackground;
        this.imageViewSelectedButtonIcon = imageViewSelectedButtonIcon;
        this.includeAddComment = includeAddComment;
        this.option1Icon = option1Icon;
        this.option1Label = option1Label;
        this.option2Icon = option2Icon;
        this.option2Label = option2Label;
        this.option3Icon = option3Icon;
        this.option3Label = option3Label;
        this.option4Icon = option4Icon;
        this.option4Label = option4Label;
        this.option5Icon = option5Icon;
        this.option5Label = option5Label;
        this.ratingQuestion = ratingQuestion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DixaItemCustomerSatisfactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed to inflate so that layout params come from it, but attaching is
        // left to the next step. With attachToParent true, the parent must not be null.
        View root = inflater.inflate(com.belretec.messenger.chat.R.layout.messenger_item_customer_satisfaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DixaItemCustomerSatisfactionBinding bind(@NonNull View rootView) {
        // The root must be the layout's ConstraintLayout, otherwise the cast fails. The lookups
        // run in constructor order and stop at the first missing ID, because require throws.
        return new DixaItemCustomerSatisfactionBinding((ConstraintLayout) rootView,
                require(rootView, com.belretec.messenger.chat.R.id.agentPhotoView),
                require(rootView, com.belretec.messenger.chat.R.id.cardViewSelectedButtonBackground),
                require(rootView, com.belretec.messenger.chat.R.id.imageViewSelectedButtonIcon),
                CommentSectionBinding.bind(require(rootView, com.belretec.messenger.chat.R.id.includeAddComment)),
                require(rootView, com.belretec.messenger.chat.R.id.option1Icon),
                require(rootView, com.belretec.messenger.chat.R.id.option1Label),
                require(rootView, com.belretec.messenger.chat.R.id.option2Icon),
                require(rootView, com.belretec.messenger.chat.R.id.option2Label),
                require(rootView, com.belretec.messenger.chat.R.id.option3Icon),
                require(rootView, com.belretec.messenger.chat.R.id.option3Label),
                require(rootView, com.belretec.messenger.chat.R.id.option4Icon),
                require(rootView, com.belretec.messenger.chat.R.id.option4Label),
                require(rootView, com.belretec.messenger.chat.R.id.option5Icon),
                require(rootView, com.belretec.messenger.chat.R.id.option5Label),
                require(rootView, com.belretec.messenger.chat.R.id.ratingQuestion));
    }

    /**
     * Generic in T so that each call takes the type of the parameter it fills. A view of the wrong
     * type fails with a ClassCastException in bind, not here.
     */
    private static <T extends View> T require(View rootView, int id) {
        // findChildViewById searches below each of rootView's children, so rootView's own ID never
        // matches.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message names the ID's resource entry, which tells which view of the layout is
            // missing.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
