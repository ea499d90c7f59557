package com.belretec.messenger.core;

import kotlin.jvm.functions.Function1;

/** Kotlin's one-argument function type, under the name the compiled lambdas implement. */
public interface OneArgFunction<P, R> extends Function1<P, R> {
}
