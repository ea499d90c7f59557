/*
 * Converts between {"articleView": ...} and ArticleViewResponseData. The constructor prepares a
 * one-key table and gets an AsyncResult adapter for the nested value. fromJson reads the object
 * and delegates the value to that adapter. It fails if the key is null or absent, then wraps the
 * result. toJson does the reverse through the same nested adapter.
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

public final class ArticleViewResponseDataJsonAdapter extends JsonAdapter {
  /**
   * Only "articleView", at index 0, matching the single case handled in fromJson.
   */
  private final JsonReader.Options options;

  /**
   * Handles the nested AsyncResult in both directions; no AsyncResult parsing happens in this
   * class itself.
   */
  private final JsonAdapter<AsyncResult> articleViewAdapter;

  public ArticleViewResponseDataJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("articleView");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"articleView\")");
    this.options = of;
    this.articleViewAdapter = AdapterFactory.adapter(moshi, AsyncResult.class, "articleView", "moshi.adapter(AsyncResul…mptySet(), \"articleView\")");
  }

  /**
   * Ignores unknown keys; when "articleView" repeats, the later value replaces the earlier one.
   */
  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    AsyncResult articleView_ = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // An unmatched name is still unread after selectName, so skipName must run before
        // skipValue.
        case -1:
          // Unknown property: skip its name and value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          articleView_ = articleViewAdapter.fromJson(reader);
          // An explicit null value is rejected right away with the key named in the error.
          if (articleView_ == null) {
            JsonDataException exception = Util.unexpectedNull("articleView", "articleView", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"articleV…\", \"articleView\", reader)");
            throw exception;
          }
      }
    }
    reader.endObject();
    // Null here means the key was never seen, e.g. {} fails with a missing-property error.
    if (articleView_ == null) {
      JsonDataException exception = Util.missingProperty("articleView", "articleView", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"article…iew\",\n            reader)");
      throw exception;
    }
    ArticleViewResponseData result_ = new ArticleViewResponseData(articleView_);
    return result_;
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    ArticleViewResponseData value_ = (ArticleViewResponseData) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("articleView");
    articleViewAdapter.toJson(writer, value_.getArticleView());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // 45 = 21 for "GeneratedJsonAdapter(" + 23 for "ArticleViewResponseData" + 1 for ")".
    StringBuilder sb = new StringBuilder(45);
    sb.append("GeneratedJsonAdapter(").append("ArticleViewResponseData").append(')');
    String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }
}
