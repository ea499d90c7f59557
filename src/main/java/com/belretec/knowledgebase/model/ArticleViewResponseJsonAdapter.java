/*
 * Converts between {"data": ...} and ArticleViewResponse, passing the inner object to the
 * ArticleViewResponseData adapter. The constructor sets up the key table and that nested adapter
 * before any read or write. fromJson requires "data" to be present and non-null. toJson writes it
 * back as the only key.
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

public final class ArticleViewResponseJsonAdapter extends JsonAdapter {
  /**
   * Key table with "data" at index 0 for selectName.
   */
  private final JsonReader.Options options;

  /**
   * Nested adapter for the inner data object, used by both directions.
   */
  private final JsonAdapter<ArticleViewResponseData> dataAdapter;

  public ArticleViewResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("data");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"data\")");
    this.options = of;
    this.dataAdapter = AdapterFactory.adapter(moshi, ArticleViewResponseData.class, "data", "moshi.adapter(ArticleVie…java, emptySet(), \"data\")");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    ArticleViewResponseData data_ = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        case -1:
          // Unknown property: skip its name and value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          data_ = dataAdapter.fromJson(reader);
          // A JSON null for "data" stops parsing here.
          if (data_ == null) {
            JsonDataException exception = Util.unexpectedNull("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"data_\", \"data\", reader)");
            throw exception;
          }
      }
    }
    reader.endObject();
    // The key never appeared, so no ArticleViewResponse is built.
    if (data_ == null) {
      JsonDataException exception = Util.missingProperty("data_", "data", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"data_\", \"data\", reader)");
      throw exception;
    }
    ArticleViewResponse result_ = new ArticleViewResponse(data_);
    return result_;
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    ArticleViewResponse value_ = (ArticleViewResponse) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("data");
    dataAdapter.toJson(writer, value_.getData());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // 41 = 21 for "GeneratedJsonAdapter(" + 19 for "ArticleViewResponse" + 1 for ")".
    StringBuilder sb = new StringBuilder(41);
    sb.append("GeneratedJsonAdapter(").append("ArticleViewResponse").append(')');
    String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }
}
