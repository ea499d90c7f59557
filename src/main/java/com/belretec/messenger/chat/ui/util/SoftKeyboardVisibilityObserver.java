/*
 * Tracks soft keyboard visibility for one view at a time by installing a window insets listener on
 * it. Each insets dispatch records whether the IME inset is visible and reports that value to the
 * observer passed to attach. Calling attach again first detaches the earlier view. onStop and
 * onDestroy remove the listener and reset the flag to false, so attach must be called again once
 * the owner restarts. The other lifecycle callbacks only delegate to the defaults.
 */
package com.belretec.messenger.chat.ui.util;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.belretec.messenger.core.LifecycleDefaults;
import com.belretec.messenger.core.OneArgFunction;
import kotlin.Unit;

public final class SoftKeyboardVisibilityObserver implements DefaultLifecycleObserver {
   /**
    * The view holding the listener, or null when nothing is attached.
    */
   private View attachedView;
   /**
    * Last IME visibility seen in an insets dispatch; false whenever detached.
    */
   private boolean keyboardVisible;

   /**
    * Notifies the observer on every dispatch, even when visibility has not changed, so it may
    * receive the same value repeatedly. The insets are returned unchanged.
    */
   private static final WindowInsetsCompat onInsetsChanged(SoftKeyboardVisibilityObserver self, OneArgFunction observer, View view, WindowInsetsCompat insets) {
      Intrinsics.checkNotNullParameter(self, "this$0");
      Intrinsics.checkNotNullParameter(observer, "$observer");
      Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
      Intrinsics.checkNotNullParameter(insets, "insets");
      self.keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
      observer.invoke(self.keyboardVisible);
      return insets;
   }

   private final void detachListener() {
      // Cleared first, so isKeyboardVisible reads false after a detach even if the keyboard was
      // still open.
      this.keyboardVisible = false;
      View view = this.attachedView;
      if (view != null) {
         ViewCompat.setOnApplyWindowInsetsListener(view, null);
      }

      this.attachedView = null;
   }

   public final void attach(View view, final OneArgFunction<? super Boolean, Unit> observer) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(observer, "observer");
      // Detaching first removes the listener from the old view, so only the newest view reports
      // and the flag starts from false.
      if (this.attachedView != null) {
         this.detachListener();
      }

      final SoftKeyboardVisibilityObserver self = this;
      ViewCompat.setOnApplyWindowInsetsListener(view, (insetsView, insets) -> onInsetsChanged(self, observer, insetsView, insets));
      this.attachedView = view;
   }

   public final boolean isKeyboardVisible() {
      return this.keyboardVisible;
   }

   @Override
   public void onCreate(LifecycleOwner owner) {
      LifecycleDefaults.onCreate(this, owner);
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      this.detachListener();
   }

   @Override
   public void onPause(LifecycleOwner owner) {
      LifecycleDefaults.onPause(this, owner);
   }

   @Override
   public void onResume(LifecycleOwner owner) {
      LifecycleDefaults.onResume(this, owner);
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      LifecycleDefaults.onStart(this, owner);
   }

   @Override
   public final void onStop(LifecycleOwner owner) {
      Intrinsics.checkNotNullParameter(owner, "owner");
      this.detachListener();
   }
}
