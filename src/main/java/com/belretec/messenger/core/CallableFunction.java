package com.belretec.messenger.core;

/** A row's binder under the name the sent-image row holds it by. */
public interface CallableFunction<T> extends BindingFactory<T> {
}
