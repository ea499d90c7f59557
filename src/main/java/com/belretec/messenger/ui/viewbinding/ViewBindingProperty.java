/*
 * Lazily builds a view binding for a reference through viewBinder, caches it, and ties its
 * lifetime to the LifecycleOwner that subclasses supply for that reference. The first getValue
 * registers an observer whose onDestroy calls clear(). clear() unregisters that observer and posts
 * the nulling of the cached binding to the main looper. The binding therefore stays readable for
 * the rest of the current main-thread message, including code running during onDestroy.
 */
package com.belretec.messenger.ui.viewbinding;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.belretec.messenger.core.NullChecks;
import kotlin.reflect.KProperty;
import com.belretec.messenger.core.ReadOnlyDelegate;
import com.belretec.messenger.core.UnaryFunction;
import androidx.viewbinding.ViewBinding;

public abstract class ViewBindingProperty<R, T extends ViewBinding> implements ReadOnlyDelegate<R, T> {
    /**
     * A single main-looper Handler shared by every instance carries the deferred clears.
     */
    @Deprecated
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The same observer instance is passed to addObserver and removeObserver, so clear()
     * unregisters exactly what getValue registered.
     */
    private final ClearOnDestroyLifecycleObserver clearOnDestroyObserver;
    private T binding;
    /**
     * Set by getValue; a non-null value is what tells clear() there is an owner to detach from,
     * and clear() resets it so a repeat call does nothing.
     */
    private R thisRef;
    private final UnaryFunction<R, T> viewBinder;

    public ViewBindingProperty(UnaryFunction<? super R, ? extends T> viewBinder) {
        NullChecks.checkNotNullParam(viewBinder, "viewBinder");
        // The unchecked cast only narrows the wildcard types; the function is invoked with an R
        // and its result is stored as T.
        this.viewBinder = (UnaryFunction<R, T>) (UnaryFunction) viewBinder;
        this.clearOnDestroyObserver = new ClearOnDestroyLifecycleObserver();
    }

    /**
     * Of the lifecycle callbacks, only onDestroy has an effect.
     */
    private final class ClearOnDestroyLifecycleObserver implements DefaultLifecycleObserver {
        public ClearOnDestroyLifecycleObserver() {
        }

        @Override
        public final void onCreate(LifecycleOwner lifecycleOwner) {
            NullChecks.checkNotNullParam(lifecycleOwner, "owner");
        }

        @Override
        public final void onDestroy(LifecycleOwner lifecycleOwner) {
            NullChecks.checkNotNullParam(lifecycleOwner, "owner");
            ViewBindingProperty.this.clear();
        }

        @Override
        public final void onPause(LifecycleOwner lifecycleOwner) {
            NullChecks.checkNotNullParam(lifecycleOwner, "owner");
        }

        @Override
        public final void onResume(LifecycleOwner lifecycleOwner) {
            NullChecks.checkNotNullParam(lifecycleOwner, "owner");
        }

        @Override
        public final void onStart(LifecycleOwner lifecycleOwner) {
            NullChecks.checkNotNullParam(lifecycleOwner, "owner");
        }

        @Override
        public final void onStop(LifecycleOwner lifecycleOwner) {
            NullChecks.checkNotNullParam(lifecycleOwner, "owner");
        }
    }

    private static final void clearBindingIfDestroyed(ViewBindingProperty viewBindingProperty) {
        NullChecks.checkNotNullParam(viewBindingProperty, "this$0");
        viewBindingProperty.binding = null;
    }

    private static final void clearBindingAfterUnbind(ViewBindingProperty viewBindingProperty) {
        NullChecks.checkNotNullParam(viewBindingProperty, "this$0");
        viewBindingProperty.binding = null;
    }

    /**
     * clear() calls this again with the stored reference, so it must give the same owner for the
     * same R, or the observer stays registered.
     */
    protected abstract LifecycleOwner getLifecycleOwner(R r);

    @Override
    public final T getValue(R r, KProperty<?> property) {
        NullChecks.checkNotNullParam(r, "thisRef");
        NullChecks.checkNotNullParam(property, "property");
        // Once a binding is cached, later reads return it without touching the lifecycle.
        T t = this.binding;
        if (t != null) {
            return t;
        }
        this.thisRef = r;
        Lifecycle lifecycle = getLifecycleOwner(r).getLifecycle();
        // For an owner that is already destroyed, no observer is registered; the binding is still
        // built and returned but is nulled on the next pass, so a later read builds a fresh one.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            // The owner is already gone, so drop the binding on the next main-loop pass.
            mainHandler.post(() -> clearBindingIfDestroyed(this));
        } else {
            lifecycle.addObserver(this.clearOnDestroyObserver);
        }
        T invoke = this.viewBinder.invoke(r);
        this.binding = invoke;
        return invoke;
    }

    public final void clear() {
        R r = this.thisRef;
        // The binding is not nulled here but through the posted task.
        if (r != null) {
            this.thisRef = null;
            getLifecycleOwner(r).getLifecycle().removeObserver(this.clearOnDestroyObserver);
            mainHandler.post(() -> clearBindingAfterUnbind(this));
        }
    }
}
