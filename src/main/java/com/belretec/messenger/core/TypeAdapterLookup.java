package com.belretec.messenger.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

/**
 * Another name of {@link MoshiAdapters}, kept for the adapters that call it so.
 */
public final class TypeAdapterLookup {
    private TypeAdapterLookup() {
    }

    public static <T> JsonAdapter<T> adapter(Moshi moshi, Type type, String name, String message) {
        return MoshiAdapters.adapter(moshi, type, name, message);
    }

    public static <T> JsonAdapter<T> lookup(Moshi moshi, Type type, String name, String message) {
        return MoshiAdapters.adapter(moshi, type, name, message);
    }
}
