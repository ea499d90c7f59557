/*
 * Converts ApiError to and from a JSON object with one required string key, "message". Strings are
 * handled by Moshi's String adapter, which is fetched once in the constructor. Reading skips
 * unrecognised keys and throws a JsonDataException when "message" is missing or null. A present
 * message is passed to the ApiError constructor, which itself rejects null. Writing emits only the
 * "message" key.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.squareup.moshi.JsonDataException;
import com.belretec.messenger.core.ToStringBuilder;

import java.io.IOException;
import java.util.Objects;

public final class ApiErrorJsonAdapter extends JsonAdapter {
    /**
     * Holds the single name "message" at index 0, the only index fromJson acts on.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> messageAdapter;

    public ApiErrorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("message");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"message\")");
        this.options = options;
        // String values are delegated to this adapter in both directions.
        this.messageAdapter = MoshiAdapters.adapter(moshi, String.class, "message",
                "moshi.adapter(String::cl…tySet(),\n      \"message\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        ApiError value = (ApiError) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Writing a null ApiError throws a NullPointerException, unless the adapter is wrapped
        // with nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("message");
        this.messageAdapter.toJson(writer, value.getMessage());
        writer.endObject();
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Null here after the loop means the key never appeared, because an explicit null throws
        // inside the loop.
        String message = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    // When the key repeats, the last value read is the one kept.
                    message = this.messageAdapter.fromJson(reader);
                    if (message == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("message", "message", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"message\"…       \"message\", reader)");
                        throw unexpectedNull;
                    }
                }
            } else {
                // selectName does not consume a name it fails to match, so the name is skipped
                // before its value.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only a message that was present and non-null reaches the constructor.
        if (message != null) {
            return new ApiError(message);
        }
        // Example: the input {"code":1} skips "code", leaves message null and throws here.
        JsonDataException missingProperty = Util.missingProperty("message", "message", reader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"message\", \"message\", reader)");
        throw missingProperty;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Returns a description naming the adapter and the ApiError type.
        return ToStringBuilder.build(new StringBuilder(30), "GeneratedJsonAdapter(", "ApiError", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }
}
