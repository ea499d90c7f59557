/*
 * Reads and writes the JSON object for FindArticlesPostPaging, which holds two optional integers,
 * limit and offset. fromJson matches names against a two-entry table and records in an int mask
 * which ones appeared. It then calls the public constructor when both appeared, and otherwise a
 * cached reflective default-argument constructor; toJson writes both fields in order. Neither
 * property is required, so an empty object yields an instance built entirely from defaults.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterToStringFormatter;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class FindArticlesPostPagingJsonAdapter extends JsonAdapter {
    /**
     * Lazily filled cache of the four-parameter constructor, volatile so other threads see the
     * stored handle.
     */
    private volatile Constructor<FindArticlesPostPaging> constructorRef;
    /**
     * The adapter is for boxed Integer, so a JSON null is accepted for either field instead of
     * rejected.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonReader.Options options;

    public FindArticlesPostPagingJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is limit and index 1 is offset; the branches in fromJson depend on this order.
        JsonReader.Options options = JsonReader.Options.of("limit", "offset");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"limit\", \"offset\")");
        this.options = options;
        this.intAdapter = JsonAdapters.adapter(moshi, Integer.class, "limit", "moshi.adapter(Int::class…     emptySet(), \"limit\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            Integer limit = null;
            Integer offset = null;
            // Bits of the mask are cleared for each optional property that was present
            int mask = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // An explicit null is stored and still counts as present, so the
                        // constructor receives null rather than a default.
                        limit = this.intAdapter.fromJson(jsonReader);
                        // -2 is ~1, which clears bit 0 for limit; offset below clears bit 1 with
                        // -3, which is ~2.
                        mask &= -2;
                    } else if (index == 1) {
                        offset = this.intAdapter.fromJson(jsonReader);
                        mask &= -3;
                    }
                } else {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -4 is ~(1 | 2), meaning both fields appeared. For example, an object holding only
            // offset leaves mask -1 & -3 = -3 and goes to the reflective path, where the still-set
            // bit 0 asks for limit's default.
            if (mask == -4) {
                return new FindArticlesPostPaging(limit, offset);
            }
            Constructor<FindArticlesPostPaging> constructor = this.constructorRef;
            if (constructor == null) {
                Class cls = Integer.TYPE;
                // The parameter types must match exactly: limit, offset, the int mask, then
                // Util.DEFAULT_CONSTRUCTOR_MARKER.
                constructor = FindArticlesPostPaging.class.getDeclaredConstructor(Integer.class, Integer.class, cls, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "FindArticlesPostPaging::…his.constructorRef = it }");
            }
            // The mask is boxed for the reflective call, and the trailing null fills the marker
            // parameter.
            FindArticlesPostPaging newInstance = constructor.newInstance(limit, offset, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Reflection and read failures propagate unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        FindArticlesPostPaging findArticlesPostPaging = (FindArticlesPostPaging) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value fails before any output is written; wrap the adapter with nullSafe() to
        // write nullable values.
        Objects.requireNonNull(findArticlesPostPaging, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("limit");
        this.intAdapter.toJson(jsonWriter, findArticlesPostPaging.getLimit());
        jsonWriter.name("offset");
        this.intAdapter.toJson(jsonWriter, findArticlesPostPaging.getOffset());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return AdapterToStringFormatter.format(new StringBuilder(44), "GeneratedJsonAdapter(", "FindArticlesPostPaging", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as it is.
        throw (T) thrown;
    }
}
