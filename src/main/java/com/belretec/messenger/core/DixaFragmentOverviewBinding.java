/*
 * Binds the overview fragment layout. bind takes the FrameLayout root and fetches each child
 * through BindingViews.require under its field name. The toolbar, the error content and the two
 * article sections are bound by their own binding classes. The suggested articles and the current
 * topics use the same section binding type, but each gets its own instance bound to its own
 * include, so changing one leaves the other untouched. Each article section also has a separate
 * FrameLayout container field next to it.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/dixa_fragment_overview.xml}. */
public final class DixaFragmentOverviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayoutRoot;

    @NonNull
    public final View viewBackground;

    /**
     * The type is LinearLayout, whatever the id suggests; the cast in bind follows this declared
     * type.
     */
    @NonNull
    public final LinearLayout constraintLayoutRoot;

    @NonNull
    public final MessengerIncludeOverviewToolbarBinding includeToolbar;

    @NonNull
    public final FrameLayout shimmerContainerSuggestedArticles;

    /**
     * The same binding type as includeCurrentTopics, but a separate instance bound to the
     * includeSuggestedArticles view.
     */
    @NonNull
    public final MessengerIncludeArticleSectionBinding includeSuggestedArticles;

    @NonNull
    public final FrameLayout shimmerContainerCurrentTopics;

    @NonNull
    public final MessengerIncludeArticleSectionBinding includeCurrentTopics;

    @NonNull
    public final MessengerArticleErrorBinding includeErrorContent;

    /**
     * Fills the fields in the order bind looks them up; because both article sections share a
     * type, swapping their arguments would compile and silently exchange the two sections.
     */
    private DixaFragmentOverviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayoutRoot, @NonNull View viewBackground, @NonNull LinearLayout constraintLayoutRoot, @NonNull MessengerIncludeOverviewToolbarBinding includeToolbar, @NonNull FrameLayout shimmerContainerSuggestedArticles, @NonNull MessengerIncludeArticleSectionBinding includeSuggestedArticles, @NonNull FrameLayout shimmerContainerCurrentTopics, @NonNull MessengerIncludeArticleSectionBinding includeCurrentTopics, @NonNull MessengerArticleErrorBinding includeErrorContent) {
        this.rootView = rootView;
        this.frameLayoutRoot = frameLayoutRoot;
        this.viewBackground = viewBackground;
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.includeToolbar = includeToolbar;
        this.shimmerContainerSuggestedArticles = shimmerContainerSuggestedArticles;
        this.includeSuggestedArticles = includeSuggestedArticles;
        this.shimmerContainerCurrentTopics = shimmerContainerCurrentTopics;
        this.includeCurrentTopics = includeCurrentTopics;
        this.includeErrorContent = includeErrorContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false: the view is created without a parent's layout
     * parameters.
     */
    @NonNull
    public static DixaFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the parent only to resolve layout parameters and never attaches, so the caller or
     * fragment machinery adds the view itself.
     */
    @NonNull
    public static DixaFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DixaFragmentOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's FrameLayout root rather than parent,
        // which is what bind casts.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.dixa_fragment_overview, parent, false);
        if (attachToParent) {
            // Manual attach; it needs a non-null parent, since a null one throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DixaFragmentOverviewBinding bind(@NonNull View rootView) {
        // rootView must be this layout's FrameLayout or the cast throws ClassCastException. The
        // suggested-articles and current-topics lookups use different ids, so each section binding
        // is attached to its own include even though the types match.
        return new DixaFragmentOverviewBinding((FrameLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.frameLayoutRoot, "frameLayoutRoot"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.viewBackground, "viewBackground"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.constraintLayoutRoot, "constraintLayoutRoot"),
                MessengerIncludeOverviewToolbarBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeToolbar, "includeToolbar")),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.shimmerContainerSuggestedArticles, "shimmerContainerSuggestedArticles"),
                MessengerIncludeArticleSectionBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeSuggestedArticles, "includeSuggestedArticles")),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.shimmerContainerCurrentTopics, "shimmerContainerCurrentTopics"),
                MessengerIncludeArticleSectionBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeCurrentTopics, "includeCurrentTopics")),
                MessengerArticleErrorBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeErrorContent, "includeErrorContent")));
    }
}
