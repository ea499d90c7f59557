package com.belretec.messenger.core;

/** Kotlin's base of compiled lambdas, under the name the compiled lambdas extend. */
public abstract class Lambda<R> extends kotlin.jvm.internal.Lambda<R> {
    protected Lambda(int arity) {
        super(arity);
    }
}
