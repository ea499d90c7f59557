/*
 * Reads and writes CategoryWithArticles as a JSON object with the required keys id and articles.
 * The id goes through a String adapter and articles through the CategoryWithArticlesArticles
 * adapter, both looked up from Moshi once in the constructor, so parsing of the nested page
 * happens in that adapter. fromJson accepts the keys in any order, ignores other keys and throws
 * on a null or missing value. toJson writes id, then articles.
 */
package com.belretec.knowledgebase.model;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.AdapterLookup;
import com.belretec.messenger.core.GeneratedAdapterToString;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.belretec.messenger.core.JsonUtils;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Objects;

public final class CategoryWithArticlesJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  /**
   * Handles only the id key; fromJson turns its null results into errors.
   */
  private final JsonAdapter<String> idAdapter;

  private final JsonAdapter<CategoryWithArticlesArticles> articlesAdapter;

  public CategoryWithArticlesJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // Indices follow this order: 0 id, 1 articles, and -1 for anything else.
    JsonReader.Options options = JsonReader.Options.of("id", "articles");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"id\", \"articles\")");
    this.options = options;
    this.idAdapter = AdapterLookup.adapter(moshi, String.class, "id",
        "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
    this.articlesAdapter = AdapterLookup.adapter(moshi, CategoryWithArticlesArticles.class, "articles",
        "moshi.adapter(CategoryWi\u2026, emptySet(), \"articles\")");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String _id = null;
    CategoryWithArticlesArticles _articles = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unrecognised keys are skipped with their values, so extra fields are tolerated.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A repeated id overwrites the earlier value; an explicit JSON null throws at once,
          // before the object has been fully read.
          _id = this.idAdapter.fromJson(reader);
          if (_id == null) {
            JsonDataException _exception = JsonUtils.unexpectedNull("id", "id",
                reader);
            Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"id\", \"id\", reader)");
            throw _exception;
          }
          break;
        case 1:
          _articles = this.articlesAdapter.fromJson(reader);
          if (_articles == null) {
            JsonDataException _exception = JsonUtils.unexpectedNull("articles",
                "articles", reader);
            Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"articles\", \"articles\", reader)");
            throw _exception;
          }
          break;
      }
    }
    reader.endObject();
    // Checked after endObject: id before articles, so when both are absent only id is reported.
    if (_id == null) {
      JsonDataException _exception = JsonUtils.missingProperty("id", "id", reader);
      Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"id\", \"id\", reader)");
      throw _exception;
    } else if (_articles == null) {
      JsonDataException _exception = JsonUtils.missingProperty("articles", "articles", reader);
      Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"articles\", \"articles\", reader)");
      throw _exception;
    } else {
      // Both values are known to be non-null here, which satisfies the null checks in the
      // constructor.
      return new CategoryWithArticles(_id, _articles);
    }
  }

  @Override
  public final void toJson(JsonWriter writer, Object object) throws IOException {
    CategoryWithArticles value = (CategoryWithArticles) object;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value throws rather than being written as JSON null.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    this.idAdapter.toJson(writer, value.getId());
    writer.name("articles");
    this.articlesAdapter.toJson(writer, value.getArticles());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // Capacity 42 is the length of GeneratedJsonAdapter( plus CategoryWithArticles plus the
    // closing parenthesis (21 + 20 + 1).
    return GeneratedAdapterToString.build(new StringBuilder(42), "GeneratedJsonAdapter(", "CategoryWithArticles", ')', "StringBuilder(capacity).\u2026builderAction).toString()");
  }
}
