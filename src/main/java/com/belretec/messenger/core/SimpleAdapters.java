package com.belretec.messenger.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;

/**
 * Another name of {@link MoshiAdapters}, kept for the adapters that call it so.
 */
public final class SimpleAdapters {
    private SimpleAdapters() {
    }

    public static <T> JsonAdapter<T> adapterFor(Moshi moshi, Type type, String name, String message) {
        return MoshiAdapters.adapter(moshi, type, name, message);
    }
}
