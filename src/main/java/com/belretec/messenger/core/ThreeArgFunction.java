package com.belretec.messenger.core;

import kotlin.jvm.functions.Function3;

/** Kotlin's three-argument function type, under the name the compiled lambdas implement. */
public interface ThreeArgFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
