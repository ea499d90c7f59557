/*
 * Singleton function reference that turns an inflated View into a FormBinding by delegating to
 * FormBinding.bind; FormMessageRenderer stores its INSTANCE as the binding factory that getBinder
 * returns.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class Binder extends FunctionReferenceImpl implements BindingFactory {
    public static final Binder INSTANCE = new Binder();

    Binder() {
        // These arguments describe a one-argument reference to bind for Kotlin reflection; invoke
        // calls FormBinding.bind directly and does not read them.
        super(1, FormBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaFormBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        return FormBinding.bind(view);
    }
}
