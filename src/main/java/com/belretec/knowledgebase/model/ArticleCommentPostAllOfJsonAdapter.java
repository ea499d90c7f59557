/*
 * Converts ArticleCommentPostAllOf to and from a JSON object with a required string "text" and an
 * optional "email". Both values go through Moshi's String adapter, one instance per field. Reading
 * rejects a null or missing text with a JsonDataException. It tracks "email" in a bit mask. If
 * email appeared, the public constructor is used. Otherwise a cached reflective constructor
 * receives the mask so that email takes its default. Unrecognised keys are skipped.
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
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class ArticleCommentPostAllOfJsonAdapter extends JsonAdapter {
    /**
     * Lazily filled cache of the constructor that takes the mask. volatile publishes it to other
     * threads.
     */
    private volatile Constructor<ArticleCommentPostAllOf> constructorRef;
    private final JsonReader.Options options;
    private final JsonAdapter<String> textAdapter;
    /**
     * Both fields use String adapters, fetched separately under their own JSON names.
     */
    private final JsonAdapter<String> emailAdapter;

    public ArticleCommentPostAllOfJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is "text" and index 1 is "email", and fromJson branches on these two indices.
        JsonReader.Options options = JsonReader.Options.of("text", "email");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"text\", \"email\")");
        this.options = options;
        this.textAdapter = MoshiAdapters.adapter(moshi, String.class, "text",
                "moshi.adapter(String::cl…emptySet(),\n      \"text\")");
        this.emailAdapter = MoshiAdapters.adapter(moshi, String.class, "email",
                "moshi.adapter(String::cl…     emptySet(), \"email\")");
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final void toJson(JsonWriter writer, Object o) throws IOException {
        ArticleCommentPostAllOf value = (ArticleCommentPostAllOf) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null models throw a NullPointerException, and nullSafe() is the way to write JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("text");
        this.textAdapter.toJson(writer, value.getText());
        writer.name("email");
        // The email is written even when it is null, so the output always has both keys.
        this.emailAdapter.toJson(writer, value.getEmail());
        writer.endObject();
    }

    @Override // com.belretec.messenger.core.JsonAdapter
    public final Object fromJson(JsonReader reader) {
        try {
            String textArg;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set, and only bit 1 is ever cleared here. That bit stands for email.
            int i = -1;
            String text = null;
            String email = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // selectName leaves an unmatched name unread, so the name is skipped first and
                // then its value.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    text = this.textAdapter.fromJson(reader);
                    // text may not be null even when present, and a repeated key keeps only the
                    // last value.
                    if (text == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("text", "text", reader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"text\", \"text\",\n            reader)");
                        throw unexpectedNull;
                    }
                } else if (index == 1) {
                    // A null email is accepted and still counts as supplied.
                    email = this.emailAdapter.fromJson(reader);
                    // Clears bit 1, which turns the mask from -1 into -3.
                    i &= -3;
                }
            }
            reader.endObject();
            // The value (int)4294967293L is -3, meaning email was seen, so only the presence of
            // text still has to be checked.
            if (i == ((int) 4294967293L)) {
                if (text != null) {
                    return new ArticleCommentPostAllOf(text, email);
                }
                // The same missing-property error is raised on this path and on the reflective
                // path.
                JsonDataException missingProperty = Util.missingProperty("text", "text", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"text\", \"text\", reader)");
                throw missingProperty;
            }
            Constructor constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter types are two Strings, the mask and the marker, matching the four
                // args filled below.
                constructor = ArticleCommentPostAllOf.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ArticleCommentPostAllOf:…his.constructorRef = it }");
            }
            Object[] args = new Object[4];
            // Text has no default to fall back on, so it must be present before the reflective
            // call too.
            if (text != null) {
                textArg = text;
            } else {
                JsonDataException missingProperty2 = Util.missingProperty("text", "text", reader);
                Intrinsics.checkNotNullExpressionValue(missingProperty2, "missingProperty(\"text\", \"text\", reader)");
                throw missingProperty2;
            }
            args[0] = textArg;
            args[1] = email;
            // Example: {"text":"hi"} keeps the mask at -1, so bit 1 stays set and the constructor
            // applies email's default.
            args[2] = Integer.valueOf(i);
            args[3] = null;
            Object newInstance = constructor.newInstance(args);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (ArticleCommentPostAllOf) newInstance;
        } catch (Throwable thrown) {
            // JsonDataException and reflection failures pass through unchanged.
            throw rethrow(thrown);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // The description names the adapter and the ArticleCommentPostAllOf type.
        return ToStringBuilder.build(new StringBuilder(45), "GeneratedJsonAdapter(", "ArticleCommentPostAllOf", ')',
                "StringBuilder(capacity).…builderAction).toString()");
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows any throwable unchanged, because the unchecked cast gets past the
        // checked-exception rules.
        throw (T) thrown;
    }
}
