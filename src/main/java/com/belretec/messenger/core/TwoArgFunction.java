package com.belretec.messenger.core;

import kotlin.jvm.functions.Function2;

/** Kotlin's two-argument function type, under the name the compiled lambdas implement. */
public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
}
