package com.belretec.messenger.core;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * Moshi's errors and defaults-constructor marker for the generated adapters, handed on to
 * {@link com.squareup.moshi.internal.Util}; {@code x} and {@code o} are the short names of
 * {@code unexpectedNull} and {@code missingProperty}, {@code c} that of the marker. The other names
 * of this helper hand on to it.
 */
public final class Util {
    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

    public static final Class<?> c = DEFAULT_CONSTRUCTOR_MARKER;

    private Util() {
    }

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return com.squareup.moshi.internal.Util.missingProperty(propertyName, jsonName, reader);
    }

    public static JsonDataException x(String propertyName, String jsonName, JsonReader reader) {
        return unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException o(String propertyName, String jsonName, JsonReader reader) {
        return missingProperty(propertyName, jsonName, reader);
    }
}
