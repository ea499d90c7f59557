/*
 * Hands the generated adapters' error and constructor-marker lookups on to Moshi's internal Util.
 */
package com.belretec.messenger.core;

import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * Another name of {@link Util}, kept for the adapters that call it so.
 */
public final class MoshiUtil {
    /**
     * Read once, when the class loads.
     */
    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER;

    private MoshiUtil() {
    }

    /**
     * Returns the exception rather than throwing it, so the caller writes throw before the call.
     */
    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }
}
