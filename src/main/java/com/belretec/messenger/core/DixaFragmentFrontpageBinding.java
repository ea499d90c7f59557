/*
 * Binds the front-page fragment layout. inflate creates the CoordinatorLayout root and passes it
 * to bind, which finds the front-page container and five included sections through
 * BindingViews.require, using each field's name. Each include is then bound by its own binding
 * class, so the loading, error, content, toolbar and footer sections each expose their own views.
 * The root is stored twice, as rootView and as coordinatorLayout.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of {@code res/layout/dixa_fragment_frontpage.xml}. */
public final class DixaFragmentFrontpageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayoutFrontPage;

    /**
     * The same object as rootView, not a separate child view; bind passes the root for both
     * fields.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * The footer include, bound from the view found under the includeFragmentFrontPageFooter id;
     * its inner views are reached through this nested binding.
     */
    @NonNull
    public final MessengerIncludeFrontpageFooterBinding includeFragmentFrontPageFooter;

    @NonNull
    public final MessengerIncludeFrontpageContentBinding includeFrontpageContent;

    @NonNull
    public final MessengerIncludeFrontpageErrorBinding includeFrontpageError;

    @NonNull
    public final MessengerIncludeFrontpageLoadingBinding includeFrontpageLoading;

    @NonNull
    public final MessengerIncludeFrontpageToolbarBinding includeFrontpageToolbar;

    /**
     * bind is the only caller, so the argument order has to match the order of its lookups.
     */
    private DixaFragmentFrontpageBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout constraintLayoutFrontPage, @NonNull CoordinatorLayout coordinatorLayout, @NonNull MessengerIncludeFrontpageFooterBinding includeFragmentFrontPageFooter, @NonNull MessengerIncludeFrontpageContentBinding includeFrontpageContent, @NonNull MessengerIncludeFrontpageErrorBinding includeFrontpageError, @NonNull MessengerIncludeFrontpageLoadingBinding includeFrontpageLoading, @NonNull MessengerIncludeFrontpageToolbarBinding includeFrontpageToolbar) {
        this.rootView = rootView;
        this.constraintLayoutFrontPage = constraintLayoutFrontPage;
        this.coordinatorLayout = coordinatorLayout;
        this.includeFragmentFrontPageFooter = includeFragmentFrontPageFooter;
        this.includeFrontpageContent = includeFrontpageContent;
        this.includeFrontpageError = includeFrontpageError;
        this.includeFrontpageLoading = includeFrontpageLoading;
        this.includeFrontpageToolbar = includeFrontpageToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent to resolve against, so the
     * caller's container decides the fragment view's size.
     */
    @NonNull
    public static DixaFragmentFrontpageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DixaFragmentFrontpageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attaching here means the returned view is the CoordinatorLayout root itself, which
        // bind requires.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.dixa_fragment_frontpage, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DixaFragmentFrontpageBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException unless rootView is this layout's
        // CoordinatorLayout. The next argument repeats the same cast because coordinatorLayout and
        // rootView are one view. Each include's view is passed to its binding's bind, which checks
        // that include's own children in turn.
        return new DixaFragmentFrontpageBinding((CoordinatorLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.constraintLayoutFrontPage, "constraintLayoutFrontPage"),
                (CoordinatorLayout) rootView,
                MessengerIncludeFrontpageFooterBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeFragmentFrontPageFooter, "includeFragmentFrontPageFooter")),
                MessengerIncludeFrontpageContentBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeFrontpageContent, "includeFrontpageContent")),
                MessengerIncludeFrontpageErrorBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeFrontpageError, "includeFrontpageError")),
                MessengerIncludeFrontpageLoadingBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeFrontpageLoading, "includeFrontpageLoading")),
                MessengerIncludeFrontpageToolbarBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeFrontpageToolbar, "includeFrontpageToolbar")));
    }
}
