/*
 * Abstract ConstantValue subclass whose constructor hands its value of type T straight to the
 * superclass.
 */
package com.belretec.messenger.core;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;

public abstract class AbstractValueWrapper<T> extends ConstantValue<T> {
    protected AbstractValueWrapper(T t) {
        super(t);
    }
}
