package com.belretec.messenger.core;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Type;
import java.util.Collections;

/**
 * The generated adapters' field-adapter lookup: {@code moshi.adapter(type, emptySet(), name)},
 * checked non-null with the compiler's message. The other lookup names hand on to this one.
 */
public final class MoshiAdapters {
    private MoshiAdapters() {
    }

    public static <T> JsonAdapter<T> adapter(Moshi moshi, Type type, String name, String message) {
        JsonAdapter<T> adapter = moshi.adapter(type, Collections.emptySet(), name);
        Intrinsics.checkNotNullExpressionValue(adapter, message);
        return adapter;
    }
}
