package com.belretec.messenger.core;

import com.squareup.moshi.Types;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Another name of {@link Types}, kept for the adapters that call it so.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    public static ParameterizedType newParameterizedType(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
