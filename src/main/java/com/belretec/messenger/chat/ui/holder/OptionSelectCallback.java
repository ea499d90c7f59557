/*
 * Function reference that checks an option id is non-null and forwards it to
 * ChatMenuViewHolder.onOptionSelect, using the wrapped holder as receiver; setState attaches it to
 * options in the closed state.
 */
package com.belretec.messenger.chat.ui.holder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.belretec.messenger.core.OneArgFunction;
import kotlin.Unit;

final class OptionSelectCallback extends FunctionReferenceImpl implements OneArgFunction {
   OptionSelectCallback(ChatMenuViewHolder holder) {
      super(1, holder, ChatMenuViewHolder.class, "onOptionSelect", "onOptionSelect(Ljava/lang/String;)V", 0);
   }

   @Override
   public final Object invoke(Object p0) {
      String optionId = (String) p0;
      Intrinsics.checkNotNullParameter(optionId, "p0");
      ChatMenuViewHolder.onOptionSelect((ChatMenuViewHolder)this.receiver, optionId);
      // Returns Unit because callers do not use the result.
      return Unit.INSTANCE;
   }
}
