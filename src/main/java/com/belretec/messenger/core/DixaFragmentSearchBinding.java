/*
 * Binds the article search fragment layout. bind takes the FrameLayout root and looks up the
 * container views, the results list, the progress bar and the status bar view through
 * BindingViews.require. The initial-search, no-result, error and toolbar includes are each wrapped
 * by their own binding's bind, so each section's views are reached through its nested binding.
 * inflate with one or two arguments delegates to the three-argument form, which never attaches
 * during inflation and may add the root to the parent afterwards.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/dixa_fragment_search.xml}. */
public final class DixaFragmentSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayoutRoot;

    /**
     * Looked up under its own id, separate from frameLayoutRoot and rootView.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerViewSearchArticles;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MessengerIncludeInitSearchBinding includeInitSearch;

    @NonNull
    public final MessengerIncludeNoResultBinding includeNoResult;

    /**
     * Uses the same error binding type as the overview fragment, bound here to this layout's
     * includeErrorContent view.
     */
    @NonNull
    public final MessengerArticleErrorBinding includeErrorContent;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final MessengerIncludeSearchToolbarBinding includeToolbar;

    /**
     * Called only from bind; three of the arguments are FrameLayouts, so their order must follow
     * bind's lookups or the fields would hold the wrong containers without any error.
     */
    private DixaFragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayoutRoot, @NonNull FrameLayout rootLayout, @NonNull RecyclerView recyclerViewSearchArticles, @NonNull ProgressBar progressBar, @NonNull MessengerIncludeInitSearchBinding includeInitSearch, @NonNull MessengerIncludeNoResultBinding includeNoResult, @NonNull MessengerArticleErrorBinding includeErrorContent, @NonNull View viewStatusBar, @NonNull MessengerIncludeSearchToolbarBinding includeToolbar) {
        this.rootView = rootView;
        this.frameLayoutRoot = frameLayoutRoot;
        this.rootLayout = rootLayout;
        this.recyclerViewSearchArticles = recyclerViewSearchArticles;
        this.progressBar = progressBar;
        this.includeInitSearch = includeInitSearch;
        this.includeNoResult = includeNoResult;
        this.includeErrorContent = includeErrorContent;
        this.viewStatusBar = viewStatusBar;
        this.includeToolbar = includeToolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the root's layout_ attributes are not
     * applied.
     */
    @NonNull
    public static DixaFragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters only; the view is returned unattached.
     */
    @NonNull
    public static DixaFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DixaFragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the result as the layout's FrameLayout root instead of parent, which is what
        // bind expects.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.dixa_fragment_search, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; the parent must then be non-null or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DixaFragmentSearchBinding bind(@NonNull View rootView) {
        // The root cast throws ClassCastException for any other view. Include views are wrapped by
        // their binding's bind right after lookup, so a missing child inside an include fails
        // while this binding is being built, not later.
        return new DixaFragmentSearchBinding((FrameLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.frameLayoutRoot, "frameLayoutRoot"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.rootLayout, "rootLayout"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.recyclerViewSearchArticles, "recyclerViewSearchArticles"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.progressBar, "progressBar"),
                MessengerIncludeInitSearchBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeInitSearch, "includeInitSearch")),
                MessengerIncludeNoResultBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeNoResult, "includeNoResult")),
                MessengerArticleErrorBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeErrorContent, "includeErrorContent")),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.viewStatusBar, "viewStatusBar"),
                MessengerIncludeSearchToolbarBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeToolbar, "includeToolbar")));
    }
}
