/*
 * Handles a click by making the comment form visible in the captured binding and then running the
 * navigator's scroll callback, returning Unit.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.Unit;

final class DeleteClickListener extends Lambda implements OneArgFunction {
    final CommentSectionBinding binding;
    final CustomerSatisfactionItem navigator;

    DeleteClickListener(CommentSectionBinding binding, CustomerSatisfactionItem navigator) {
        super(1);
        this.binding = binding;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "");
        // The form is shown first, so the scroll callback runs after the form is visible.
        CommentViewKt.setCommentFormVisible(this.binding, true);
        CustomerSatisfactionItem.getScrollCallback(this.navigator).invoke();
        return Unit.INSTANCE;
    }
}
