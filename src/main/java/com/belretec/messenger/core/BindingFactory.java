package com.belretec.messenger.core;

import android.view.View;

/** A row's binder: binds a view of the row's layout to its view binding. */
public interface BindingFactory<T> extends OneArgFunction<View, T> {
}
