/*
 * Reads and writes ArticleViewPost as a JSON object with "articleTitle" and "pageUrl" string keys.
 * The constructor builds a two-entry key table and one String adapter that both fields share.
 * fromJson collects each key into a local, skipping unknown keys, then checks that both are
 * present before it builds the value. toJson writes both keys in a fixed order from the object's
 * getters.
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

public final class ArticleViewPostJsonAdapter extends JsonAdapter {
  /**
   * Index 0 is "articleTitle" and index 1 is "pageUrl"; the case numbers in fromJson depend on
   * this order.
   */
  private final JsonReader.Options options;

  /**
   * One String adapter serves both properties, since both are plain strings.
   */
  private final JsonAdapter<String> stringAdapter;

  public ArticleViewPostJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("articleTitle", "pageUrl");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"articleTitle\", \"pageUrl\")");
    this.options = of;
    this.stringAdapter = AdapterFactory.adapter(moshi, String.class, "articleTitle", "moshi.adapter(String::cl…(),\n      \"articleTitle\")");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    String articleTitle_ = null;
    String pageUrl_ = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // Unknown property: skip its name and value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          articleTitle_ = stringAdapter.fromJson(reader);
          // A JSON null for articleTitle fails here with the key named in the error.
          if (articleTitle_ == null) {
            JsonDataException exception = Util.unexpectedNull("articleTitle", "articleTitle", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"articleT…, \"articleTitle\", reader)");
            throw exception;
          }
          break;
        case 1:
          pageUrl_ = stringAdapter.fromJson(reader);
          // A JSON null for pageUrl fails here the same way.
          if (pageUrl_ == null) {
            JsonDataException exception = Util.unexpectedNull("pageUrl", "pageUrl", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"pageUrl\"…       \"pageUrl\", reader)");
            throw exception;
          }
          break;
      }
    }
    reader.endObject();
    // Missing-property checks run in field order, so an input lacking both keys reports
    // articleTitle first.
    if (articleTitle_ == null) {
      JsonDataException exception = Util.missingProperty("articleTitle", "articleTitle", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"article…tle\",\n            reader)");
      throw exception;
    }
    if (pageUrl_ == null) {
      JsonDataException exception = Util.missingProperty("pageUrl", "pageUrl", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"pageUrl\", \"pageUrl\", reader)");
      throw exception;
    }
    // Reached only when both strings were read, which meets the constructor's non-null checks.
    ArticleViewPost result_ = new ArticleViewPost(articleTitle_, pageUrl_);
    return result_;
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    ArticleViewPost value_ = (ArticleViewPost) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("articleTitle");
    stringAdapter.toJson(writer, value_.getArticleTitle());
    writer.name("pageUrl");
    stringAdapter.toJson(writer, value_.getPageUrl());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // 37 = 21 for "GeneratedJsonAdapter(" + 15 for "ArticleViewPost" + 1 for ")".
    StringBuilder sb = new StringBuilder(37);
    sb.append("GeneratedJsonAdapter(").append("ArticleViewPost").append(')');
    String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }
}
