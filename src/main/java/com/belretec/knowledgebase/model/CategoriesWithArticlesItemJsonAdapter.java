/*
 * Maps a JSON object with the keys id, title and articles onto the three-argument constructor of
 * CategoriesWithArticlesItem, and maps it back through that type's getters. The articles value is
 * a nested object handled by the adapter Moshi supplies for CategoriesWithArticlesItemArticles, so
 * one delegate call covers its page info and results. Parsing makes one pass over the keys and
 * skips unknown ones. It then fails with a missing-property error if any of the three keys is
 * absent. toJson writes id, title and articles in that order.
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

public final class CategoriesWithArticlesItemJsonAdapter extends JsonAdapter {

    /**
     * Any exception thrown while the nested object is read or written propagates out of this
     * adapter unchanged.
     */
    private final JsonAdapter<CategoriesWithArticlesItemArticles> articlesAdapter;

    private final JsonReader.Options options;

    /**
     * Shared by id and title.
     */
    private final JsonAdapter<String> stringAdapter;

    public CategoriesWithArticlesItemJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options of = JsonReader.Options.of(new String[] {
            "id", 
            "title", 
            "articles"
        });
        Intrinsics.checkNotNullExpressionValue(of, "of(\"id\", \"title\", \"articles\")");
        this.options = of;
        this.stringAdapter = AdapterFactory.create(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
        this.articlesAdapter = AdapterFactory.create(moshi, CategoriesWithArticlesItemArticles.class, "articles", "moshi.adapter(Categories\u2026, emptySet(), \"articles\")");
    }

    @Override
    public final Object fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        String id = null;
        String title = null;
        // All three locals begin as null; a null after the loop means the key never appeared.
        CategoriesWithArticlesItemArticles articles = null;
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                // Index 0 is id; indexes 1 and 2 (title and articles) go to the else-if chain
                // below.
                if (selectName == 0) {
                    if ((id = this.stringAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("id", "id", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"id\", \"id\", reader)");
                        throw unexpectedNull;
                    }
                } else if (selectName != 1) {
                    // Index 2 reads the whole nested articles object. A literal null there is an
                    // error, not an absent value.
                    if (selectName == 2 && (articles = this.articlesAdapter.fromJson(jsonReader)) == null) {
                        JsonDataException unexpectedNull = Util.unexpectedNull("articles", "articles", jsonReader);
                        Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"articles\", \"articles\", reader)");
                        throw unexpectedNull;
                    }
                } else if ((title = this.stringAdapter.fromJson(jsonReader)) == null) {
                    // Reached when title is present but null. It is reported as an unexpected
                    // null, which is distinct from the missing case checked after the loop.
                    JsonDataException unexpectedNull = Util.unexpectedNull("title", "title", jsonReader);
                    Intrinsics.checkNotNullExpressionValue(unexpectedNull, "unexpectedNull(\"title\", …tle\",\n            reader)");
                    throw unexpectedNull;
                }
            } else {
                // An unknown key and its value are discarded.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Checks run in the order id, title, articles; for example, the input {"title":"x"} fails
        // on id first.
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
        if (articles != null) {
            // Built only once all three values are non-null, in the constructor order id, title,
            // articles.
            return new CategoriesWithArticlesItem(id, title, articles);
        }
        JsonDataException missingProperty = Util.missingProperty("articles", "articles", jsonReader);
        Intrinsics.checkNotNullExpressionValue(missingProperty, "missingProperty(\"articles\", \"articles\", reader)");
        throw missingProperty;
    }

    @Override
    public final void toJson(JsonWriter jsonWriter, Object obj) throws IOException {
        CategoriesWithArticlesItem categoriesWithArticlesItem = (CategoriesWithArticlesItem)obj;
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null item throws NullPointerException instead of writing JSON null.
        Objects.requireNonNull(categoriesWithArticlesItem, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("id");
        stringAdapter.toJson(jsonWriter, categoriesWithArticlesItem.getId());
        jsonWriter.name("title");
        stringAdapter.toJson(jsonWriter, categoriesWithArticlesItem.getTitle());
        jsonWriter.name("articles");
        articlesAdapter.toJson(jsonWriter, categoriesWithArticlesItem.getArticles());
        jsonWriter.endObject();
    }

    @Override
    public final String toString() {
        return ToStringFormatter.format(new java.lang.StringBuilder(48), "GeneratedJsonAdapter(", "CategoriesWithArticlesItem", ')', "StringBuilder(capacity).…builderAction).toString()");
    }
}
