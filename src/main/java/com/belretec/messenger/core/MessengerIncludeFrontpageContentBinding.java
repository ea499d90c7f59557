/*
 * Exposes the front page content layout: a LinearLayout root with action buttons, greeting and
 * organization text, three AgentPhotoView slots, a scroll view, a container for the inline search
 * fragment, and two nested sections. bind resolves each child by id under the root. For the two
 * nested sections it first resolves the included view and then hands it to that section's own
 * bind, so the result carries ready-made child bindings. Inflation runs through the three-argument
 * inflate, which ends in the same bind.
 */
package com.belretec.messenger.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.belretec.messenger.ui.customview.agentphoto.AgentPhotoView;

/** View binding of {@code res/layout/messenger_include_frontpage_content.xml}. */
public final class MessengerIncludeFrontpageContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonFindArticles;

    @NonNull
    public final Button buttonStartNewConversation;

    @NonNull
    public final Button buttonViewPreviousConversations;

    @NonNull
    public final LinearLayout elevio;

    @NonNull
    public final TextView greetingText;

    /**
     * The left, centre and right photo slots are resolved independently, each by its own id.
     */
    @NonNull
    public final AgentPhotoView imageViewAgentLeftPhoto;

    @NonNull
    public final AgentPhotoView imageViewAgentPhoto;

    @NonNull
    public final AgentPhotoView imageViewAgentRightPhoto;

    /**
     * A whole child binding rather than a view. Its recyclerView comes from the included bulletin
     * board view, which is reachable through includeBulletinBoard.getRoot().
     */
    @NonNull
    public final MessengerIncludeBulletinBoardBinding includeBulletinBoard;

    /**
     * Child binding for the footer. Its root is the included view cast to FrameLayout, and it
     * exposes no further children.
     */
    @NonNull
    public final MessengerIncludeFrontpageFooterBinding includeContentFrontPageFooter;

    /**
     * This binding places nothing in the container.
     */
    @NonNull
    public final FrameLayout inlineSearchFragmentContainer;

    @NonNull
    public final TextView organizationName;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Parameter order matches the argument order in bind. Both nested bindings are fully built
     * before this constructor runs.
     */
    private MessengerIncludeFrontpageContentBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFindArticles, @NonNull Button buttonStartNewConversation, @NonNull Button buttonViewPreviousConversations, @NonNull LinearLayout elevio, @NonNull TextView greetingText, @NonNull AgentPhotoView imageViewAgentLeftPhoto, @NonNull AgentPhotoView imageViewAgentPhoto, @NonNull AgentPhotoView imageViewAgentRightPhoto, @NonNull MessengerIncludeBulletinBoardBinding includeBulletinBoard, @NonNull MessengerIncludeFrontpageFooterBinding includeContentFrontPageFooter, @NonNull FrameLayout inlineSearchFragmentContainer, @NonNull TextView organizationName, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.buttonFindArticles = buttonFindArticles;
        this.buttonStartNewConversation = buttonStartNewConversation;
        this.buttonViewPreviousConversations = buttonViewPreviousConversations;
        this.elevio = elevio;
        this.greetingText = greetingText;
        this.imageViewAgentLeftPhoto = imageViewAgentLeftPhoto;
        this.imageViewAgentPhoto = imageViewAgentPhoto;
        this.imageViewAgentRightPhoto = imageViewAgentRightPhoto;
        this.includeBulletinBoard = includeBulletinBoard;
        this.includeContentFrontPageFooter = includeContentFrontPageFooter;
        this.inlineSearchFragmentContainer = inlineSearchFragmentContainer;
        this.organizationName = organizationName;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessengerIncludeFrontpageContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived layout parameters and unattached.
        // Callers that have a parent use the three-argument call.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessengerIncludeFrontpageContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the inflater returns this layout's root. A non-null parent only
        // contributes layout parameters, and attaching is left to addView below.
        View root = inflater.inflate(com.belretec.messenger.core.R.layout.messenger_include_frontpage_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessengerIncludeFrontpageContentBinding bind(@NonNull View rootView) {
        // If rootView is not a LinearLayout the cast throws. Java evaluates the arguments left to
        // right, so a failure in the bulletin board's own bind, such as its root not being a
        // LinearLayout, surfaces before the footer is even looked up.
        return new MessengerIncludeFrontpageContentBinding((LinearLayout) rootView,
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonFindArticles, "buttonFindArticles"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonStartNewConversation, "buttonStartNewConversation"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.buttonViewPreviousConversations, "buttonViewPreviousConversations"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.elevio, "elevio"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.greetingText, "greetingText"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewAgentLeftPhoto, "imageViewAgentLeftPhoto"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewAgentPhoto, "imageViewAgentPhoto"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.imageViewAgentRightPhoto, "imageViewAgentRightPhoto"),
                MessengerIncludeBulletinBoardBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeBulletinBoard, "includeBulletinBoard")),
                MessengerIncludeFrontpageFooterBinding.bind(BindingViews.require(rootView, com.belretec.messenger.core.R.id.includeContentFrontPageFooter, "includeContentFrontPageFooter")),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.inlineSearchFragmentContainer, "inlineSearchFragmentContainer"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.organizationName, "organizationName"),
                BindingViews.require(rootView, com.belretec.messenger.core.R.id.scrollView, "scrollView"));
    }
}
