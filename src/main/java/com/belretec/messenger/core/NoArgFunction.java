package com.belretec.messenger.core;

import kotlin.jvm.functions.Function0;

/** Kotlin's no-argument function type, under the name the compiled lambdas implement. */
public interface NoArgFunction<R> extends Function0<R> {
}
