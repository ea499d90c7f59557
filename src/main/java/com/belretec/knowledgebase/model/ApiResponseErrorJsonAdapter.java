/*
 * Converts ApiResponseError to and from a JSON object with one optional key, "errors", holding a
 * list of ApiError. The list adapter is built from a parameterized List<ApiError> type and reuses
 * ApiError's own adapter for each element. Reading tracks in a bit mask whether "errors" was seen.
 * If it was, the public constructor is called. If not, a reflective constructor that takes the
 * mask is called, so the model's default value is used. That reflective constructor is looked up
 * on first need and cached.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapters;
import com.belretec.messenger.core.ToStringBuilder;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

public final class ApiResponseErrorJsonAdapter extends JsonAdapter {
    /**
     * Cached on first use. volatile lets other threads see the stored constructor. A race only
     * means two threads may each look it up once.
     */
    private volatile Constructor<ApiResponseError> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<List<ApiError>> errorsAdapter;

    public ApiResponseErrorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("errors");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"errors\")");
        this.options = options;
        // Types.newParameterizedType describes List<ApiError>, so Moshi returns a list adapter
        // whose elements are converted as ApiError.
        this.errorsAdapter = ParameterizedAdapters.adapter(moshi, Types.newParameterizedType(List.class, ApiError.class),
                "errors", "moshi.adapter(Types.newP…ptySet(),\n      \"errors\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        ApiResponseError value = (ApiResponseError) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("errors");
        // The list is written as given, through the list adapter.
        this.errorsAdapter.toJson(writer, value.getErrors());
        writer.endObject();
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bit mask of parameters still needing their default. It starts with every bit set,
            // and bit 0 stands for errors.
            int i = -1;
            List<ApiError> list = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // There is no null check here, so "errors": null is accepted and passed on
                        // as a null list.
                        list = this.errorsAdapter.fromJson(reader);
                        // Clears bit 0 to record that errors was supplied, even when its value was
                        // null.
                        i &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // The value (int)4294967294L is -2, meaning only bit 0 was cleared, so every parameter
            // was supplied and the plain constructor is enough.
            if (i == ((int) 4294967294L)) {
                return new ApiResponseError(list);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The lookup needs the parameters List, int and the default-constructor marker, in
                // that order, matching the args array below.
                constructor = ApiResponseError.class.getDeclaredConstructor(List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ApiResponseError::class.…his.constructorRef = it }");
            }
            Object[] args = new Object[3];
            args[0] = list;
            // Example: input without "errors" leaves i at -1, so bit 0 is still set and the
            // constructor fills errors with its default.
            args[1] = Integer.valueOf(i);
            // The marker slot is always passed as null.
            args[2] = null;
            Object newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (ApiResponseError) newInstance;
        } catch (Throwable thrown) {
            // Reflection errors and JsonDataException are rethrown unchanged, not wrapped.
            throw rethrow(thrown);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringBuilder.build(new StringBuilder(38), "GeneratedJsonAdapter(", "ApiResponseError", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that does not declare it. The
        // return type only allows the call to be written as "throw rethrow(...)".
        throw (T) thrown;
    }
}
