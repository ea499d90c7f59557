/*
 * Converts between CategoriesResponse and a JSON object with a single required key, data, whose
 * value is an object passed whole to the adapter Moshi supplies for CategoriesResponseData.
 * fromJson ignores unknown keys, fails on an explicit null or an absent key, and wraps the result.
 * toJson writes data through the same delegate. Both fields are set only in the constructor.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.AdapterToStringFormatter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.belretec.messenger.core.JsonErrors;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

public final class CategoriesResponseJsonAdapter extends JsonAdapter {
    private final JsonReader.Options options;
    private final JsonAdapter<CategoriesResponseData> categoriesResponseDataAdapter;

    public CategoriesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("data");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
        this.options = options;
        // Looked up by class, so nested parsing follows whatever adapter this Moshi instance
        // returns for CategoriesResponseData.
        JsonAdapter<CategoriesResponseData> adapter = AdapterLookup.adapter(moshi, CategoriesResponseData.class, "data", "moshi.adapter(Categories\u2026java, emptySet(), \"data\")");
        this.categoriesResponseDataAdapter = adapter;
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        CategoriesResponseData categoriesResponseData = null;
        while (reader.hasNext()) {
            int f0 = reader.selectName(this.options);
            // Unknown keys are skipped together with their values.
            if (f0 == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (f0 == 0) {
                categoriesResponseData = this.categoriesResponseDataAdapter.fromJson(reader);
                if (categoriesResponseData == null) {
                    // Errors here pass data_ as the property name and data as the JSON key, which
                    // differ here, unlike in the other adapters.
                    JsonDataException z = JsonErrors.unexpectedNull("data_", "data", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"data_\", \"data\", reader)");
                    throw z;
                }
            }
        }
        reader.endObject();
        // Null at this point only means the key never appeared.
        if (categoriesResponseData != null) {
            return new CategoriesResponse(categoriesResponseData);
        }
        JsonDataException z = JsonErrors.missingProperty("data_", "data", reader);
        Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"data_\", \"data\", reader)");
        throw z;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        CategoriesResponse categoriesResponse = (CategoriesResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here with a NullPointerException.
        Objects.requireNonNull(categoriesResponse,
                "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.categoriesResponseDataAdapter.toJson(writer, categoriesResponse.getData());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 40 is 21 for GeneratedJsonAdapter(, 18 for CategoriesResponse and 1 for the
        // closing parenthesis.
        return AdapterToStringFormatter.format(new StringBuilder(40), "GeneratedJsonAdapter(", "CategoriesResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
