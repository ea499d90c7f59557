/*
 * Reads and writes BaseArticle as a JSON object with the keys id, title, lastPublishedAt, slug,
 * pinned and tags, delegating each value to an adapter obtained from the Moshi instance given to
 * the constructor. fromJson walks the object's keys through a fixed option table and rejects an
 * explicit null for every key except tags. After the object closes, it rejects any of those five
 * keys that never appeared. Whether tags was seen decides how the object is built: a direct
 * constructor call when it was, otherwise a constructor found by reflection that takes an extra
 * bitmask and marker argument and is cached in a shared field. toJson writes all six keys in a
 * fixed order.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.Types;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.AdapterToStringFormatter;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.belretec.messenger.core.JsonErrors;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapterLookup;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

public final class BaseArticleJsonAdapter extends JsonAdapter {
    /**
     * Constructor found by reflection the first time an object without tags is read; volatile so
     * one thread sees a value another thread stored. Two threads may both do the lookup before
     * either stores it, in which case each uses its own equivalent Constructor and the later write
     * remains.
     */
    private volatile Constructor<BaseArticle> constructorRef;
    /**
     * Key table for selectName; a key's position here is the index it returns, so 0 is id through
     * 5 is tags, and the switch in fromJson depends on this order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public BaseArticleJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("id", "title", "lastPublishedAt", "slug", "pinned", "tags");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"title\", \"lastP\u2026\"slug\", \"pinned\", \"tags\")");
        this.options = options;
        // One String adapter is shared by id, title and slug.
        stringAdapter = AdapterLookup.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        // Looked up for primitive long, yet each read still yields a boxed Long that is
        // null-checked after the read.
        longAdapter = AdapterLookup.adapter(moshi, long.class, "lastPublishedAt", "moshi.adapter(Long::clas\u2026\n      \"lastPublishedAt\")");
        booleanAdapter = AdapterLookup.adapter(moshi, boolean.class, "pinned", "moshi.adapter(Boolean::c\u2026ptySet(),\n      \"pinned\")");
        // Built from a parameterized List<String> type so the element type is known when reading
        // the array.
        listOfStringAdapter = ParameterizedAdapterLookup.adapter(moshi, Types.newParameterizedType(List.class, String.class), "tags",
                "moshi.adapter(Types.newP\u2026emptySet(),\n      \"tags\")");
    }

    @Override
    public final Object fromJson(JsonReader reader) {
        try {
            BaseArticle article;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bitmask with one bit per constructor parameter, a set bit meaning the value was not
            // read; it starts as -1, all bits set. Only bit 5 (value 32) is ever cleared, when
            // tags is read: -1 & -33 = -33.
            int i = -1;
            // Each holder stays null until its key is read, so a null after the loop means the key
            // never appeared, because explicit nulls are rejected inside the loop for every key
            // but tags.
            Long lastPublishedAt = null;
            String id = null;
            String title = null;
            Boolean pinned = null;
            String slug = null;
            List<String> tags = null;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    // Key not in the table: skipping both name and value leaves the reader at the
                    // next key, so unknown keys are ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        id = stringAdapter.fromJson(reader);
                        // An explicit JSON null is rejected here with unexpectedNull, while an
                        // absent key is only caught after the loop with missingProperty; title,
                        // lastPublishedAt, slug and pinned follow the same split.
                        if (id == null) {
                            JsonDataException z = JsonErrors.unexpectedNull("id", "id", reader);
                            Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"id\", \"id\", reader)");
                            throw z;
                        }
                        continue;
                    case 1:
                        title = stringAdapter.fromJson(reader);
                        if (title == null) {
                            JsonDataException z = JsonErrors.unexpectedNull("title", "title", reader);
                            Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"title\", \u2026tle\",\n            reader)");
                            throw z;
                        }
                        continue;
                    case 2:
                        // A repeated key is read again and the later value replaces the earlier
                        // one, as for every key here.
                        lastPublishedAt = longAdapter.fromJson(reader);
                        if (lastPublishedAt == null) {
                            JsonDataException z = JsonErrors.unexpectedNull("lastPublishedAt", "lastPublishedAt", reader);
                            Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"lastPubl\u2026lastPublishedAt\", reader)");
                            throw z;
                        }
                        continue;
                    case 3:
                        slug = stringAdapter.fromJson(reader);
                        if (slug == null) {
                            JsonDataException z = JsonErrors.unexpectedNull("slug", "slug", reader);
                            Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"slug\", \"slug\",\n            reader)");
                            throw z;
                        }
                        continue;
                    case 4:
                        pinned = booleanAdapter.fromJson(reader);
                        if (pinned == null) {
                            JsonDataException z = JsonErrors.unexpectedNull("pinned", "pinned", reader);
                            Intrinsics.checkNotNullExpressionValue(z, "unexpectedNull(\"pinned\",\u2026        \"pinned\", reader)");
                            throw z;
                        }
                        continue;
                    case 5:
                        // No null check for tags: an explicit null is kept and the bit is still
                        // cleared, so the key's presence, not its value, selects the direct
                        // constructor, which then receives null tags.
                        tags = listOfStringAdapter.fromJson(reader);
                        i &= -33;
                        continue;
                    // With this six-entry table selectName returns only -1 or 0 to 5, so this
                    // branch is not taken.
                    default:
                        continue;
                }
            }
            reader.endObject();
            // -33 means the tags bit was cleared and all six values were read, so the plain
            // constructor is used; otherwise i is still -1 and tags was absent.
            if (i == -33) {
                // Checked in parameter order, so when several keys are missing the error names the
                // first of id, title, lastPublishedAt, slug, pinned.
                if (id == null) {
                    JsonDataException z = JsonErrors.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"id\", \"id\", reader)");
                    throw z;
                }
                if (title == null) {
                    JsonDataException z = JsonErrors.missingProperty("title", "title", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"title\", \"title\", reader)");
                    throw z;
                }
                if (lastPublishedAt == null) {
                    JsonDataException z = JsonErrors.missingProperty("lastPublishedAt", "lastPublishedAt", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"lastPub\u2026lastPublishedAt\", reader)");
                    throw z;
                }
                // Unboxed only after the null check above, so this cannot throw.
                long longValue = lastPublishedAt.longValue();
                if (slug == null) {
                    JsonDataException z = JsonErrors.missingProperty("slug", "slug", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"slug\", \"slug\", reader)");
                    throw z;
                }
                if (pinned == null) {
                    JsonDataException z = JsonErrors.missingProperty("pinned", "pinned", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"pinned\", \"pinned\", reader)");
                    throw z;
                }
                article = new BaseArticle(id, title, longValue, slug, pinned.booleanValue(), tags);
            } else {
                // Reads the volatile field once into a local so the null check and the later use
                // see the same value.
                Constructor<BaseArticle> localConstructor = constructorRef;
                if (localConstructor == null) {
                    // The six property types followed by int (the bitmask) and the marker class
                    // must match a declared BaseArticle constructor exactly, or the lookup throws
                    // NoSuchMethodException, which leaves fromJson through the catch below.
                    localConstructor = BaseArticle.class.getDeclaredConstructor(
                            String.class, String.class, Long.TYPE, String.class, Boolean.TYPE,
                            List.class, Integer.TYPE, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER);
                    constructorRef = localConstructor;
                    Intrinsics.checkNotNullExpressionValue(localConstructor, "BaseArticle::class.java.\u2026his.constructorRef = it }");
                }
                // Eight arguments: the six values, the mask, and the marker.
                Object[] objArr = new Object[8];
                // Required values are checked again because this path bypasses the block above;
                // the order matches, so the same key is reported on both paths.
                if (id == null) {
                    JsonDataException z = JsonErrors.missingProperty("id", "id", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"id\", \"id\", reader)");
                    throw z;
                }
                objArr[0] = id;
                if (title == null) {
                    JsonDataException z = JsonErrors.missingProperty("title", "title", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"title\", \"title\", reader)");
                    throw z;
                }
                objArr[1] = title;
                if (lastPublishedAt == null) {
                    JsonDataException z = JsonErrors.missingProperty("lastPublishedAt", "lastPublishedAt", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"lastPub\u2026t\",\n              reader)");
                    throw z;
                }
                // Boxed for the Object array; reflection unboxes it to the long parameter.
                objArr[2] = Long.valueOf(lastPublishedAt);
                if (slug == null) {
                    JsonDataException z = JsonErrors.missingProperty("slug", "slug", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"slug\", \"slug\", reader)");
                    throw z;
                }
                objArr[3] = slug;
                if (pinned == null) {
                    JsonDataException z = JsonErrors.missingProperty("pinned", "pinned", reader);
                    Intrinsics.checkNotNullExpressionValue(z, "missingProperty(\"pinned\", \"pinned\", reader)");
                    throw z;
                }
                objArr[4] = pinned;
                // Always null on this path, since tags never appeared; under the Kotlin
                // default-argument convention its set mask bit tells BaseArticle to use its own
                // default.
                objArr[5] = tags;
                // i is -1 here, because only reading tags clears a bit.
                objArr[6] = Integer.valueOf(i);
                objArr[7] = null;
                // An exception thrown inside the constructor arrives wrapped in
                // InvocationTargetException, which the catch passes on as is.
                Object o = localConstructor.newInstance(objArr);
                Intrinsics.checkNotNullExpressionValue(o, "localConstructor.newInst\u2026torMarker */ null\n      )");
                article = (BaseArticle) o;
            }
            return article;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object baseArticle) throws IOException {
        // Cast comes first; a null passes the cast and is then rejected by requireNonNull with a
        // NullPointerException.
        BaseArticle value_ = (BaseArticle) baseArticle;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in this order no matter what order they were read in.
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value_.getId());
        writer.name("title");
        stringAdapter.toJson(writer, value_.getTitle());
        writer.name("lastPublishedAt");
        longAdapter.toJson(writer, value_.getLastPublishedAt());
        writer.name("slug");
        stringAdapter.toJson(writer, value_.getSlug());
        writer.name("pinned");
        booleanAdapter.toJson(writer, value_.getPinned());
        writer.name("tags");
        listOfStringAdapter.toJson(writer, value_.getTags());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Capacity 33 is the combined length of GeneratedJsonAdapter( (21), BaseArticle (11) and
        // the closing parenthesis (1).
        return AdapterToStringFormatter.format(new StringBuilder(33), "GeneratedJsonAdapter(", "BaseArticle", ')',
                "StringBuilder(capacity).\u2026builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site the compiler infers T as RuntimeException, and the cast is erased, so
        // the original Throwable is thrown without wrapping; the method never returns, and the
        // caller's throw only lets the compiler see that branch end.
        throw (T) thrown;
    }
}
