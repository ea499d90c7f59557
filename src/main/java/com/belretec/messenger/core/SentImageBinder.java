/*
 * Singleton Kotlin function reference of arity one to DixaItemSentImageBinding.bind; invoke casts
 * its argument to a View, rejects null, and returns the binding for that view.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class SentImageBinder extends FunctionReferenceImpl implements CallableFunction {
    public static final SentImageBinder INSTANCE = new SentImageBinder();

    SentImageBinder() {
        super(1, DixaItemSentImageBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemSentImageBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return DixaItemSentImageBinding.bind(view);
    }
}
