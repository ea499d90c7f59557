/*
 * Reads and writes ArticleWithDetailsAllOfAuthor as a JSON object with string keys "id", "name"
 * and "avatar". The constructor builds a three-entry key table and one String adapter that all
 * three fields share. fromJson fills one local per key, skipping unknown keys, and throws at once
 * if a value is JSON null. After the object closes, it checks that each key appeared before it
 * calls the model's constructor. toJson writes the three keys back in a fixed order.
 */
package com.belretec.knowledgebase.model;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterFactory;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

public final class ArticleWithDetailsAllOfAuthorJsonAdapter extends JsonAdapter {
    /**
     * Indices are 0 for "id", 1 for "name" and 2 for "avatar"; the switch cases in fromJson depend
     * on this order, so a reorder here must be mirrored there.
     */
    private final JsonReader.Options options;

    /**
     * A single String adapter, obtained under the name "id", is reused for all three properties.
     */
    private final JsonAdapter<String> stringAdapter;

    public ArticleWithDetailsAllOfAuthorJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of("id", "name", "avatar");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"id\", \"name\", \"avatar\")");
        this.options = of;
        this.stringAdapter = AdapterFactory.adapter(moshi, String.class, "id", "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
    }

    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String id_ = null;
        String name_ = null;
        String avatar_ = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                // selectName returns -1 for names outside the table without consuming them, hence
                // skipName before skipValue.
                case -1:
                    // Unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id_ = stringAdapter.fromJson(reader);
                    // A null id is rejected as soon as it is read.
                    if (id_ == null) {
                        JsonDataException exception = Util.unexpectedNull("id", "id", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"id\", \"id\", reader)");
                        throw exception;
                    }
                    break;
                case 1:
                    name_ = stringAdapter.fromJson(reader);
                    // A null name is rejected as soon as it is read.
                    if (name_ == null) {
                        JsonDataException exception = Util.unexpectedNull("name", "name", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"name\", \"name\",\n            reader)");
                        throw exception;
                    }
                    break;
                case 2:
                    avatar_ = stringAdapter.fromJson(reader);
                    // A null avatar is rejected as soon as it is read.
                    if (avatar_ == null) {
                        JsonDataException exception = Util.unexpectedNull("avatar", "avatar", reader);
                        Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"avatar\",…        \"avatar\", reader)");
                        throw exception;
                    }
                    break;
            }
        }
        // endObject runs before the presence checks, so the reader has consumed the whole object
        // when an error is raised.
        reader.endObject();
        // Checks run as id, name, avatar; for input {"avatar":"x"}, the reported missing property
        // is id.
        if (id_ == null) {
            JsonDataException exception = Util.missingProperty("id", "id", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"id\", \"id\", reader)");
            throw exception;
        }
        if (name_ == null) {
            JsonDataException exception = Util.missingProperty("name", "name", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"name\", \"name\", reader)");
            throw exception;
        }
        if (avatar_ == null) {
            JsonDataException exception = Util.missingProperty("avatar", "avatar", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"avatar\", \"avatar\", reader)");
            throw exception;
        }
        // All three locals are non-null here, which satisfies the constructor's parameter checks.
        ArticleWithDetailsAllOfAuthor result_ = new ArticleWithDetailsAllOfAuthor(id_, name_, avatar_);
        return result_;
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        ArticleWithDetailsAllOfAuthor value_ = (ArticleWithDetailsAllOfAuthor) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Output order is always id, name, avatar, whatever order the input used.
        writer.beginObject();
        writer.name("id");
        stringAdapter.toJson(writer, value_.getId());
        writer.name("name");
        stringAdapter.toJson(writer, value_.getName());
        writer.name("avatar");
        stringAdapter.toJson(writer, value_.getAvatar());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // 51 = 21 for "GeneratedJsonAdapter(" + 29 for "ArticleWithDetailsAllOfAuthor" + 1 for
        // ")".
        StringBuilder sb = new StringBuilder(51);
        sb.append("GeneratedJsonAdapter(").append("ArticleWithDetailsAllOfAuthor").append(')');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
