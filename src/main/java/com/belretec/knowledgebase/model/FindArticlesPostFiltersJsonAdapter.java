/*
 * Moshi adapter for FindArticlesPostFilters, a JSON object with two optional keys: "pinState",
 * read by an adapter for the nested PinState type, and "tags", read as a list of strings. fromJson
 * marks the keys it sees in a bit mask. With both present it uses the two-argument constructor,
 * and otherwise it uses a cached reflective constructor that receives the mask so absent keys take
 * their defaults. toJson writes both keys every time.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterToString;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.MoshiAdapters;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

public final class FindArticlesPostFiltersJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    private final JsonAdapter<FindArticlesPostFilters.PinState> pinStateAdapter;

    private final JsonAdapter<List<String>> tagsAdapter;

    private volatile Constructor<FindArticlesPostFilters> constructorRef;

    public FindArticlesPostFiltersJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("pinState", "tags");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"pinState\", \"tags\")");
        this.options = options;
        this.pinStateAdapter = MoshiAdapters.adapter(moshi, FindArticlesPostFilters.PinState.class, "pinState",
                "moshi.adapter(FindArticl\u2026, emptySet(), \"pinState\")");
        // tags is read through a List<String> parameterized type, so each element must be a JSON
        // string for the element adapter to accept it.
        this.tagsAdapter = MoshiAdapters.adapter(moshi, Types.newParameterizedType(List.class, String.class), "tags",
                "moshi.adapter(Types.newP\u2026emptySet(),\n      \"tags\")");
    }

    @Override
    public final String toString() {
        return AdapterToString.build(new StringBuilder(45), "GeneratedJsonAdapter(", "FindArticlesPostFilters", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            FindArticlesPostFilters.PinState pinState = null;
            // Bit 0 stands for pinState and bit 1 for tags. They start set, meaning absent, and
            // are cleared when the key is read.
            int i = -1;
            List<String> list = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // A present key clears its bit even if its value is null, so an explicit
                        // null reaches the constructor as null and is not replaced by the default.
                        pinState = this.pinStateAdapter.fromJson(reader);
                        i &= -2;
                    } else if (index == 1) {
                        list = this.tagsAdapter.fromJson(reader);
                        i &= -3;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -1 with the low two bits cleared is -4, so both keys were seen. Only tags gives -3,
            // and only pinState gives -2, which both take the reflective path.
            if (i == -4) {
                return new FindArticlesPostFilters(pinState, list);
            }
            // The lookup result is cached in a volatile field so later calls skip reflection.
            // Concurrent first calls may each look it up, which does no harm.
            Constructor<FindArticlesPostFilters> constructor = this.constructorRef;
            if (constructor == null) {
                constructor = FindArticlesPostFilters.class.getDeclaredConstructor(FindArticlesPostFilters.PinState.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "FindArticlesPostFilters:\u2026his.constructorRef = it }");
            }
            // Slots for absent keys hold null, but the mask in slot 2 marks those parameters as
            // defaulted. Slot 3 is the marker argument and is always null.
            Object[] args = new Object[4];
            args[0] = pinState;
            args[1] = list;
            args[2] = Integer.valueOf(i);
            args[3] = null;
            Object newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (FindArticlesPostFilters) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        FindArticlesPostFilters findArticlesPostFilters = (FindArticlesPostFilters) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(findArticlesPostFilters, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Both keys are written in a fixed order, pinState then tags, whatever the values are.
        writer.name("pinState");
        this.pinStateAdapter.toJson(writer, findArticlesPostFilters.getPinState());
        writer.name("tags");
        this.tagsAdapter.toJson(writer, findArticlesPostFilters.getTags());
        writer.endObject();
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
