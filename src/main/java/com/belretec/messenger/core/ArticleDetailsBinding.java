/*
 * Binds the article dialog's layout to typed view references. The inflate overloads load the
 * layout, optionally add it to a parent, and hand the root to bind. bind looks up each view by its
 * id and wraps the three included layouts in their own bindings. The dialog then reaches its views
 * through the public fields, and getRoot gives the outer frame.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/messenger_article_details.xml}. */
public final class ArticleDetailsBinding implements ViewBinding {
    /**
     * The layout's outermost view, returned by getRoot. bind casts the given root to FrameLayout,
     * so any view passed to bind must be a frame.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutRoot;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final ProgressBar shimmerContainerDetails;

    @NonNull
    public final NestedScrollView scrollViewContent;

    @NonNull
    public final WebView webViewContent;

    /**
     * The three included sub-layouts are held as bindings rather than views, so their inner views
     * are reached through these objects.
     */
    @NonNull
    public final MessengerArticleFeedbackBinding includeFeedbackContent;

    @NonNull
    public final MessengerArticleCommentSectionBinding includeCommentContent;

    @NonNull
    public final MessengerArticleErrorBinding includeErrorContent;

    private ArticleDetailsBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintLayoutRoot, @NonNull TextView textViewTitle, @NonNull ImageView imgClose, @NonNull ProgressBar shimmerContainerDetails, @NonNull NestedScrollView scrollViewContent, @NonNull WebView webViewContent, @NonNull MessengerArticleFeedbackBinding includeFeedbackContent, @NonNull MessengerArticleCommentSectionBinding includeCommentContent, @NonNull MessengerArticleErrorBinding includeErrorContent) {
        this.rootView = rootView;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.textViewTitle = textViewTitle;
        this.imgClose = imgClose;
        this.shimmerContainerDetails = shimmerContainerDetails;
        this.scrollViewContent = scrollViewContent;
        this.webViewContent = webViewContent;
        this.includeFeedbackContent = includeFeedbackContent;
        this.includeCommentContent = includeCommentContent;
        this.includeErrorContent = includeErrorContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // The same as passing no parent and not attaching. With no parent, the inflater applies no
        // layout parameters to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ArticleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attaching off, so the parent still supplies layout parameters
        // while the root is added by hand below. Attaching here would make inflate return the
        // parent instead of the layout's root, and bind would then cast the wrong view.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_article_details, parent, false);
        // The parent must not be null when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleDetailsBinding bind(@NonNull View rootView) {
        // The arguments follow the constructor's order. Each id lookup goes through
        // BindingViews.require, with the field's name passed beside its id, and the three included
        // views go on to their own bind methods.
        return new ArticleDetailsBinding((FrameLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.constraintLayoutRoot, "constraintLayoutRoot"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.textViewTitle, "textViewTitle"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imgClose, "imgClose"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.shimmerContainerDetails, "shimmerContainerDetails"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.scrollViewContent, "scrollViewContent"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.webViewContent, "webViewContent"),
                MessengerArticleFeedbackBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeFeedbackContent, "includeFeedbackContent")),
                MessengerArticleCommentSectionBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeCommentContent, "includeCommentContent")),
                MessengerArticleErrorBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeErrorContent, "includeErrorContent")));
    }
}
