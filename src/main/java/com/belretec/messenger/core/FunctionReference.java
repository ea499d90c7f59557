package com.belretec.messenger.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Kotlin's function reference, under the name the compiled binders extend: a reference to a view
 * binding's {@code bind}, so it is a row's {@link BindingFactory}.
 */
public abstract class FunctionReference extends FunctionReferenceImpl implements BindingFactory {
    protected FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
