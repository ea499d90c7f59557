/*
 * Singleton function object that turns an inflated View into a DixaItemMessageReceivedBinding
 * through the static bind. ReceivedLinkMessageItem uses INSTANCE as its binding factory.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ReceivedMessageBindingFunction extends FunctionReferenceImpl implements BindingFactory {
    public static final ReceivedMessageBindingFunction INSTANCE = new ReceivedMessageBindingFunction();

    ReceivedMessageBindingFunction() {
        // Records arity 1 and the referenced bind method's owner, name and JVM signature.
        super(1, DixaItemMessageReceivedBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemMessageReceivedBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "p0");
        return DixaItemMessageReceivedBinding.bind(view);
    }
}
