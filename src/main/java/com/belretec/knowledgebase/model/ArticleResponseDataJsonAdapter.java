/*
 * Converts between a JSON object with a single "article" key and an ArticleResponseData value. The
 * constructor builds the key table and gets a nested ArticleWithDetails adapter from the Moshi
 * instance. fromJson scans the object's keys and hands the article value to that nested adapter.
 * It requires the value to be present and non-null before it builds the result. toJson writes the
 * same one-key shape back through the same nested adapter.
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

public final class ArticleResponseDataJsonAdapter extends JsonAdapter {
  /**
   * Key table for selectName, where index 0 is "article", so the switch case numbers must follow
   * the order of names given to Options.of.
   */
  private final JsonReader.Options options;

  /**
   * Nested adapter that parses and writes the article object; fromJson and toJson both use it.
   */
  private final JsonAdapter<ArticleWithDetails> articleAdapter;

  public ArticleResponseDataJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("article");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"article\")");
    this.options = of;
    this.articleAdapter = AdapterFactory.adapter(moshi, ArticleWithDetails.class, "article", "moshi.adapter(ArticleWit…a, emptySet(), \"article\")");
  }

  /**
   * Keys other than "article" are skipped. If "article" appears more than once, the last value
   * wins, because each match overwrites article_.
   */
  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    ArticleWithDetails article_ = null;
    reader.beginObject();
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 without consuming an unmatched name,
      // which is why the -1 branch must call skipName before skipValue.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown property: skip its name and value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          article_ = articleAdapter.fromJson(reader);
          // An explicit JSON null fails here at once, not later as a missing property.
          if (article_ == null) {
            JsonDataException exception = Util.unexpectedNull("article", "article", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"article\", \"article\", reader)");
            throw exception;
          }
      }
    }
    reader.endObject();
    // Still null after the loop means the key never appeared; for example, input {} raises a
    // missing-property error.
    if (article_ == null) {
      JsonDataException exception = Util.missingProperty("article", "article", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"article\", \"article\", reader)");
      throw exception;
    }
    ArticleResponseData result_ = new ArticleResponseData(article_);
    return result_;
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    ArticleResponseData value_ = (ArticleResponseData) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("article");
    articleAdapter.toJson(writer, value_.getArticle());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // Capacity 41 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 19 for
    // "ArticleResponseData" and 1 for ")".
    StringBuilder sb = new StringBuilder(41);
    sb.append("GeneratedJsonAdapter(").append("ArticleResponseData").append(')');
    String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }
}
