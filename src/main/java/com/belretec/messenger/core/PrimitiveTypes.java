/*
 * Reflection helpers that test whether a Type is a primitive class and map a primitive class to
 * its wrapper class.
 */
package com.belretec.messenger.core;

import java.lang.reflect.Type;

public final class PrimitiveTypes {
    /**
     * Only a Class can be primitive here, so a parameterized type or any other Type implementation
     * returns false.
     */
    public static boolean isPrimitiveType(Type type) {
        return (type instanceof Class) && ((Class) type).isPrimitive();
    }

    public static <T> Class<T> boxed(Class<T> cls) {
        if (cls == int.class) {
            return (Class<T>) Integer.class;
        }
        if (cls == float.class) {
            return (Class<T>) Float.class;
        }
        if (cls == byte.class) {
            return (Class<T>) Byte.class;
        }
        if (cls == double.class) {
            return (Class<T>) Double.class;
        }
        if (cls == long.class) {
            return (Class<T>) Long.class;
        }
        if (cls == char.class) {
            return (Class<T>) Character.class;
        }
        if (cls == boolean.class) {
            return (Class<T>) Boolean.class;
        }
        if (cls == short.class) {
            return (Class<T>) Short.class;
        }
        // void maps to Void, and any other class is returned unchanged. For example,
        // boxed(int.class) returns Integer.class, while boxed(String.class) returns String.class.
        return cls == void.class ? (Class<T>) Void.class : cls;
    }
}
