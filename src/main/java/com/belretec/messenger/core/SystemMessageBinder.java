/*
 * Exposes the generated binding's static bind as a Kotlin one-argument function reference, shared
 * through one instance.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Binding factory shared by every SystemMessageItem. It maps a root view to
 * DixaItemMessageReceivedSystemBinding.bind.
 */
final class SystemMessageBinder extends FunctionReferenceImpl implements Function1 {
    public static final SystemMessageBinder INSTANCE = new SystemMessageBinder();

    SystemMessageBinder() {
        // The arity of 1, the owning class, and bind's name and JVM signature describe the
        // referenced method for reflection.
        super(1, DixaItemMessageReceivedSystemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemMessageReceivedSystemBinding;", 0);
    }

    @Override
    public Object invoke(Object obj) {
        View p0 = (View) obj;
        // A null view fails here with an error naming p0.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return DixaItemMessageReceivedSystemBinding.bind(p0);
    }
}
