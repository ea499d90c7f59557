/*
 * Adapts the static ChatMenuBinding.bind call into a one-argument function object, shared through
 * INSTANCE, which ChatMenuViewHolder returns as its view binder.
 */
package com.belretec.messenger.chat.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.belretec.messenger.core.BindingFactory;
import com.belretec.messenger.core.ChatMenuBinding;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.belretec.messenger.core.OneArgFunction;

final class BindFunction extends FunctionReferenceImpl implements BindingFactory {
   public static final BindFunction INSTANCE = new BindFunction();

   BindFunction() {
      super(1, ChatMenuBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemChatMenuBinding;", 0);
   }

   @Override
   public final Object invoke(Object p0) {
      View view = (View) p0;
      // A null view fails here with a parameter error before any binding is attempted.
      Intrinsics.checkNotNullParameter(view, "p0");
      return ChatMenuBinding.bind(view);
   }
}
