/*
 * Extension-style helpers for a comment section binding, each checking that the binding is
 * non-null first. One helper installs a touch listener so the comment field can scroll inside a
 * scrolling parent. Another shows or hides the comment card, field and both buttons together, and
 * focuses the field when shown. The third expands or collapses a saved comment by toggling its
 * text and divider, flipping the toggle icon, relabelling it and optionally running a callback.
 * All visibility changes go through HtmlText.setVisible.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CommentViewKt {
    @SuppressLint({"ClickableViewAccessibility"})
    public static final void enableScrollOnCommentField(CommentSectionBinding commentSectionBinding) {
        Intrinsics.checkNotNullParameter(commentSectionBinding, "<this>");
        // The lambda captures the binding so the handler can compare the touched view's id with
        // the comment field's id.
        commentSectionBinding.editTextComment.setOnTouchListener((view, motionEvent) -> onCommentFieldTouch(commentSectionBinding, view, motionEvent));
    }

    // Keeps the parent from stealing touches while the comment field is scrolled; released again on ACTION_UP.
    private static final boolean onCommentFieldTouch(CommentSectionBinding commentSectionBinding, View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(commentSectionBinding, "$this_enableScrollOnCommentField");
        // Only touches on the comment field itself are handled; for any other view, the handler
        // simply returns false.
        if (view.getId() == commentSectionBinding.editTextComment.getId()) {
            ViewParent parent = view.getParent();
            boolean z = true;
            // Every event, including DOWN and MOVE, repeats the request, so the parent does not
            // intercept while the field is being scrolled.
            parent.requestDisallowInterceptTouchEvent(true);
            // Tests only the low bit of the action: UP (1) and CANCEL (3) release the parent,
            // while DOWN (0) and MOVE (2) keep it blocked.
            if ((motionEvent.getAction() & 1) != 1) {
                z = false;
            }
            if (z) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event unconsumed, so the EditText still receives and handles
        // the touch.
        return false;
    }

    public static final void setCommentFormVisible(CommentSectionBinding commentSectionBinding, boolean z) {
        Intrinsics.checkNotNullParameter(commentSectionBinding, "<this>");
        MaterialCardView materialCardView = commentSectionBinding.cardViewCommentContainer;
        Intrinsics.checkNotNullExpressionValue(materialCardView, "cardViewCommentContainer");
        HtmlText.setVisible(materialCardView, z);
        EditText editText = commentSectionBinding.editTextComment;
        Intrinsics.checkNotNullExpressionValue(editText, "editTextComment");
        HtmlText.setVisible(editText, z);
        Button button = commentSectionBinding.buttonSaveComment;
        Intrinsics.checkNotNullExpressionValue(button, "buttonSaveComment");
        HtmlText.setVisible(button, z);
        Button button2 = commentSectionBinding.buttonCancelComment;
        Intrinsics.checkNotNullExpressionValue(button2, "buttonCancelComment");
        HtmlText.setVisible(button2, z);
        // Focus is requested only when showing; hiding leaves focus where it is.
        if (z) {
            EditText editText2 = commentSectionBinding.editTextComment;
            Intrinsics.checkNotNullExpressionValue(editText2, "editTextComment");
            HtmlText.focusField(editText2);
        }
    }

    public static final void setSavedCommentExpanded(CommentSectionBinding commentSectionBinding, boolean z, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(commentSectionBinding, "<this>");
        TextView textView = commentSectionBinding.textViewSavedComment;
        Intrinsics.checkNotNullExpressionValue(textView, "textViewSavedComment");
        HtmlText.setVisible(textView, z);
        View view = commentSectionBinding.viewSavedCommentDivider;
        Intrinsics.checkNotNullExpressionValue(view, "viewSavedCommentDivider");
        HtmlText.setVisible(view, z);
        // Rotates the toggle icon 180 degrees when expanded and back to 0 when collapsed.
        commentSectionBinding.iconSavedCommentToggle.setRotation(z ? 180.0f : 0.0f);
        commentSectionBinding.textViewSavedCommentToggle.setText(z ? StringResources.savedCommentExpandedLabel : StringResources.savedCommentCollapsedLabel);
        // The callback is optional and runs only when expanding; collapsing never invokes it.
        if (z && function0 != null) {
            function0.invoke();
        }
    }
}
