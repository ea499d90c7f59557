/*
 * Converts between a JSON object with one required "data" member and a
 * CategoriesWithArticlesResponse. The constructor builds the name options and fetches the nested
 * adapter once. fromJson and toJson then reuse both on every call and keep no state between calls.
 * Reading walks the object's members, keeps only "data", and builds the response after the closing
 * brace. Writing emits that same single member.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.GeneratedAdapterNames;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.Objects;

public final class CategoriesWithArticlesResponseJsonAdapter extends JsonAdapter {
    private final JsonAdapter<CategoriesWithArticlesResponseData> dataAdapter;
    /**
     * Holds only "data", so selectName yields 0 for that key and -1 for any other.
     */
    private final JsonReader.Options options;

    public CategoriesWithArticlesResponseJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("data");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
        this.options = options;
        JsonAdapter<CategoriesWithArticlesResponseData> jsonCodecAdapter = AdapterLookup.adapter(moshi, CategoriesWithArticlesResponseData.class, "data", "moshi.adapter(Categories\u2026java, emptySet(), \"data\")");
        this.dataAdapter = jsonCodecAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Stays null until a "data" member is read; a repeated "data" key overwrites the earlier
        // value, so the last one wins.
        CategoriesWithArticlesResponseData data_ = null;
        while (reader.hasNext()) {
            int iSelectName = reader.selectName(this.options);
            // Unknown members must be skipped name and value together, or the reader would be left
            // in the middle of a member.
            if (iSelectName == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (iSelectName == 0 && (data_ = this.dataAdapter.fromJson(reader)) == null) {
                JsonDataException jsonDataExceptionUnexpectedNull = Util.unexpectedNull("data_", "data", reader);
                Intrinsics.checkNotNullExpressionValue(jsonDataExceptionUnexpectedNull, "unexpectedNull(\"data_\", \"data\", reader)");
                throw jsonDataExceptionUnexpectedNull;
            }
        }
        reader.endObject();
        // Reaching here with data_ still null means the key never appeared, because an explicit
        // null already threw above; for example {} or {"other":1} fails with a missing-property
        // error.
        if (data_ != null) {
            return new CategoriesWithArticlesResponse(data_);
        }
        JsonDataException jsonDataExceptionMissingProperty = Util.missingProperty("data_", "data", reader);
        Intrinsics.checkNotNullExpressionValue(jsonDataExceptionMissingProperty, "missingProperty(\"data_\", \"data\", reader)");
        throw jsonDataExceptionMissingProperty;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        CategoriesWithArticlesResponse value_ = (CategoriesWithArticlesResponse) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The cast above lets null through, so this is the check that rejects a null value.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("data");
        this.dataAdapter.toJson(writer, value_.getData());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 52 is the 21 characters of the prefix, the 30 of the class name and one for the
        // closing parenthesis.
        return GeneratedAdapterNames.format(new StringBuilder(52), "GeneratedJsonAdapter(", "CategoriesWithArticlesResponse", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }
}
