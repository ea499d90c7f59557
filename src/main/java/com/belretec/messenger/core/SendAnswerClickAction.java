/*
 * Click handler for a chat-input row's send button that submits the row's answer through
 * AnswerInputItem.submitResponse and returns Unit.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.Unit;

/** The send button of a chat-input row: sends the typed answer. */
final class SendAnswerClickAction extends Lambda implements OneArgFunction {
    final AnswerInputItem item;

    SendAnswerClickAction(AnswerInputItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here, and a non-View argument fails at the cast.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        AnswerInputItem.submitResponse(this.item);
        return Unit.INSTANCE;
    }
}
