/*
 * Makes one shared binder for the chat-input row: a single-argument function reference whose
 * invoke turns an inflated row view into its DixaItemChatInputBinding.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Single shared function reference to DixaItemChatInputBinding.bind, mapping an inflated view to
 * its binding.
 */
final class ChatInputBinder extends FunctionReferenceImpl implements BindingFactory {
    public static final ChatInputBinder INSTANCE = new ChatInputBinder();

    ChatInputBinder() {
        super(1, DixaItemChatInputBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemChatInputBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view fails here with the parameter's name, before bind runs.
        Intrinsics.checkNotNullParameter(view, "p0");
        return DixaItemChatInputBinding.bind(view);
    }
}
