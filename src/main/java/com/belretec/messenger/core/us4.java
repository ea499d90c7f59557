package com.belretec.messenger.core;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

/**
 * Another name of {@link Util}, kept for the adapters that call it so.
 */
public final class us4 {
    public static final Class<?> c = Util.DEFAULT_CONSTRUCTOR_MARKER;

    private us4() {
    }

    public static JsonDataException x(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException o(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }
}
