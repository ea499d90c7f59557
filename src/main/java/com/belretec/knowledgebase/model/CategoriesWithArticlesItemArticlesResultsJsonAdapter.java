/*
 * Converts between a JSON object with the keys id, title and lastPublishedAt and
 * CategoriesWithArticlesItemArticlesResults. A single String adapter serves both id and title, and
 * a long adapter serves lastPublishedAt. fromJson walks the keys once and routes each by its index
 * in the name table, ignoring unknown keys. It then requires all three fields to have been seen
 * before it constructs the object. toJson writes the three fields in a fixed order with the same
 * delegates.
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
import com.belretec.messenger.core.ToStringFormatter;

import java.io.IOException;
import java.util.Objects;

public final class CategoriesWithArticlesItemArticlesResultsJsonAdapter extends JsonAdapter {

    private final JsonReader.Options options;

    /**
     * Obtained for the primitive long class but typed as JsonAdapter<Long>, so values pass through
     * it boxed.
     */
    private final JsonAdapter<Long> longAdapter;

    private final JsonAdapter<String> stringAdapter;

    public CategoriesWithArticlesItemArticlesResultsJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {
            "id", 
            "title", 
            "lastPublishedAt"
        });
        Intrinsics.checkNotNullExpressionValue(of, "of(\"id\", \"title\", \"lastPublishedAt\")");
        this.options = of;
        // The one String adapter is fetched with the id name and also reads and writes title.
        this.stringAdapter = AdapterFactory.create(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        this.longAdapter = AdapterFactory.create(moshi, long.class, "lastPublishedAt", "moshi.adapter(Long::clas\u2026\n      \"lastPublishedAt\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String id = null;
        String title = null;
        // Boxed Long rather than long, so null can mark a missing lastPublishedAt; a primitive
        // would default to 0 and hide the absence.
        Long lastPublishedAt = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // Indexes follow the name table: 0 is id, 1 is title, 2 is lastPublishedAt.
                if (selectName == 0) {
                    if ((id = this.stringAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                        throw unexpectedNull;
                    }
                } else if (selectName != 1) {
                    // The same expression assigns a read number and tests it. An explicit null for
                    // lastPublishedAt is rejected right away.
                    if (selectName == 2 && (lastPublishedAt = this.longAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("lastPublishedAt", "lastPublishedAt", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"lastPubl\u2026lastPublishedAt\", reader)");
                        throw unexpectedNull;
                    }
                } else if ((title = this.stringAdapter.fromJson(jsonReader)) == null) {
                    JsonDataException unexpectedNull = Util.unexpectedNull("title", "title", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"title\", …tle\",\n            reader)");
                    throw unexpectedNull;
                }
            } else {
                // Unrecognised keys are skipped together with their values, so extra fields in the
                // input do not break parsing.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Required fields are checked in the fixed order id, title, lastPublishedAt, and the first
        // missing one is reported. For example, an object holding only lastPublishedAt fails on
        // id.
        if (id == null) {
            JsonDataException missingProperty = Util.missingProperty("id", "id", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"id\", \"id\", reader)");
            throw missingProperty;
        }
        if (title == null) {
            JsonDataException missingProperty = Util.missingProperty("title", "title", jsonReader);
            Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"title\", \"title\", reader)");
            throw missingProperty;
        }
        if (lastPublishedAt != null) {
            // Unboxes to the constructor's primitive parameter; the arguments follow the
            // constructor order id, title, lastPublishedAt.
            return new CategoriesWithArticlesItemArticlesResults(id, title, lastPublishedAt.longValue());
        }
        JsonDataException missingProperty = Util.missingProperty("lastPublishedAt", "lastPublishedAt", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"lastPub\u2026lastPublishedAt\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        CategoriesWithArticlesItemArticlesResults categoriesWithArticlesItemArticlesResults = (CategoriesWithArticlesItemArticlesResults)obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value throws NullPointerException; nullable output needs this adapter wrapped
        // with nullSafe().
        Objects.requireNonNull(categoriesWithArticlesItemArticlesResults, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("id");
        stringAdapter.toJson(jsonWriter, categoriesWithArticlesItemArticlesResults.getId());
        jsonWriter.name("title");
        stringAdapter.toJson(jsonWriter, categoriesWithArticlesItemArticlesResults.getTitle());
        jsonWriter.name("lastPublishedAt");
        // The primitive getter result is boxed to Long to match the type of longAdapter.
        longAdapter.toJson(jsonWriter, categoriesWithArticlesItemArticlesResults.getLastPublishedAt());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return ToStringFormatter.format(new java.lang.StringBuilder(63), "GeneratedJsonAdapter(", "CategoriesWithArticlesItemArticlesResults", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
