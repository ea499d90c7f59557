/*
 * Kotlin one-argument function that takes a View, calls onActionClicked on its
 * ClaimIdentityFragment, and returns Unit.
 */
package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import kotlin.Unit;

final class ClickHandler extends Lambda implements OneArgFunction {
    final ClaimIdentityFragment owner;

    ClickHandler(ClaimIdentityFragment claimIdentityFragment) {
        super(1);
        this.owner = claimIdentityFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.owner.onActionClicked();
        return Unit.INSTANCE;
    }
}
