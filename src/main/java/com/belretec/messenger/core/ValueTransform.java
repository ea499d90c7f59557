package com.belretec.messenger.core;

/** Gives the scope that results from a value, as {@link KeyedValueWriter} does. */
interface ValueTransform {
    Interpreter transform(Value value);
}
