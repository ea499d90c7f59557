/*
 * A singleton function reference that turns an inflated row view into a FormFileBinding by calling
 * FormFileBinding.bind. FileAttachmentItem returns it as its binder factory.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

final class FormFileBinder extends FunctionReference implements OneArgFunction {
    public static final FormFileBinder INSTANCE = new FormFileBinder();

    FormFileBinder() {
        super(1, FormFileBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaFormFileBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // A null view throws before bind is attempted.
        Intrinsics.checkNotNullParameter(view, "");
        return FormFileBinding.bind(view);
    }
}
