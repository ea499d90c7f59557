package com.belretec.messenger.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parameterized types for the adapters' lookups, handed on to {@link com.squareup.moshi.Types};
 * {@code j} is the short name of {@code newParameterizedType}. The other names of this helper hand
 * on to it.
 */
public final class Types {
    private Types() {
    }

    public static ParameterizedType newParameterizedType(Type rawType, Type... typeArguments) {
        return com.squareup.moshi.Types.newParameterizedType(rawType, typeArguments);
    }

    public static ParameterizedType j(Type rawType, Type... typeArguments) {
        return newParameterizedType(rawType, typeArguments);
    }
}
