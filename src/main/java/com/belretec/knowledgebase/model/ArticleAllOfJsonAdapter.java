/*
 * Converts ArticleAllOf to and from a JSON object with one optional key, "summary", whose value is
 * read and written with Moshi's String adapter. During reading, a bit mask records whether
 * "summary" appeared. When it did, the value goes straight to the public constructor. When it did
 * not, a reflectively found constructor receives the mask so that the model's default for summary
 * applies. Unknown keys are skipped.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.MoshiAdapters;
import com.belretec.messenger.core.ToStringBuilder;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class ArticleAllOfJsonAdapter extends JsonAdapter {
    /**
     * The constructor that takes the mask is looked up lazily and kept here. volatile lets a value
     * stored by one thread be seen by others.
     */
    private volatile Constructor<ArticleAllOf> constructorRef;
    private final JsonReader.Options options;
    /**
     * Shared by both directions for the summary string.
     */
    private final JsonAdapter<String> summaryAdapter;

    public ArticleAllOfJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("summary");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"summary\")");
        this.options = options;
        this.summaryAdapter = MoshiAdapters.adapter(moshi, String.class, "summary",
                "moshi.adapter(String::cl…   emptySet(), \"summary\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        ArticleAllOf value = (ArticleAllOf) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null ArticleAllOf throws a NullPointerException, so null output requires nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("summary");
        // The summary is written through the String adapter even when it is null.
        this.summaryAdapter.toJson(writer, value.getSummary());
        writer.endObject();
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Every bit starts set. Bit 0 stands for summary and is cleared once that key is read.
            int i = -1;
            String summary = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                if (index != -1) {
                    if (index == 0) {
                        // A null summary is accepted without error and still counts as supplied.
                        summary = this.summaryAdapter.fromJson(reader);
                        i &= -2;
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // The value (int)4294967294L equals -2, meaning bit 0 was cleared, so summary was
            // present and is passed as read.
            if (i == ((int) 4294967294L)) {
                return new ArticleAllOf(summary);
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types are String, int and the marker, in the same order as the
                // three args below.
                constructor = ArticleAllOf.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ArticleAllOf::class.java…his.constructorRef = it }");
            }
            Object[] args = new Object[3];
            args[0] = summary;
            // Example: for {} the mask stays -1, bit 0 remains set, and the constructor uses
            // summary's default value.
            args[1] = Integer.valueOf(i);
            // The marker argument is always null.
            args[2] = null;
            Object newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (ArticleAllOf) newInstance;
        } catch (Throwable thrown) {
            // Any failure from reading or reflection is thrown again as the same object.
            throw rethrow(thrown);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // The description names the adapter and the ArticleAllOf type.
        return ToStringBuilder.build(new StringBuilder(34), "GeneratedJsonAdapter(", "ArticleAllOf", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the given throwable as it is, using an unchecked cast so that checked exceptions
        // need no throws clause.
        throw (T) thrown;
    }
}
