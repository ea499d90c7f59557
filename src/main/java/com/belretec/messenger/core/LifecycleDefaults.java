package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The default (empty) callbacks of {@link DefaultLifecycleObserver}, as the compiled observers call
 * them for the events they don't act on.
 */
public final class LifecycleDefaults {
    private LifecycleDefaults() {
    }

    public static void onCreate(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onStart(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onResume(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    public static void onPause(DefaultLifecycleObserver observer, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }
}
