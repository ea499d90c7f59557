package com.belretec.messenger.core;

/** The one-argument function type under the name the view-binding delegate takes it by. */
public interface UnaryFunction<P, R> extends OneArgFunction<P, R> {
}
