/*
 * Converts between a JSON object with one "data" key and an ArticleResponse, wrapping the
 * ArticleResponseData adapter one level down. The constructor prepares the key table and the
 * nested adapter. fromJson and toJson then use both of them to read or write {"data": ...}. A
 * missing or null "data" value is rejected, so every ArticleResponse produced here carries data.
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

public final class ArticleResponseJsonAdapter extends JsonAdapter {
  /**
   * Holds only "data" at index 0, which matches case 0 in fromJson.
   */
  private final JsonReader.Options options;

  /**
   * Obtained through AdapterFactory for ArticleResponseData, so nested parsing and writing follow
   * whatever that adapter does.
   */
  private final JsonAdapter<ArticleResponseData> dataAdapter;

  public ArticleResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options of = JsonReader.Options.of("data");
    Intrinsics.checkNotNullExpressionValue(of, "of(\"data\")");
    this.options = of;
    this.dataAdapter = AdapterFactory.adapter(moshi, ArticleResponseData.class, "data", "moshi.adapter(ArticleRes…java, emptySet(), \"data\")");
  }

  /**
   * Unknown keys are skipped and a repeated "data" key keeps its last value. Error messages name
   * the property "data_" and the JSON key "data".
   */
  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    ArticleResponseData data_ = null;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(options)) {
        // selectName leaves an unmatched name unread, so it is skipped before its value.
        case -1:
          // Unknown property: skip its name and value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          data_ = dataAdapter.fromJson(reader);
          // An explicit null fails immediately rather than leaving data_ unset.
          if (data_ == null) {
            JsonDataException exception = Util.unexpectedNull("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"data_\", \"data\", reader)");
            throw exception;
          }
      }
    }
    reader.endObject();
    // Reached when the object had no "data" key at all, for example {"other": 1}.
    if (data_ == null) {
      JsonDataException exception = Util.missingProperty("data_", "data", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"data_\", \"data\", reader)");
      throw exception;
    }
    ArticleResponse result_ = new ArticleResponse(data_);
    return result_;
  }

  @Override
  public final void toJson(JsonWriter writer, Object value) throws IOException {
    // The cast comes first, so a value of the wrong type fails with ClassCastException before the
    // writer check.
    ArticleResponse value_ = (ArticleResponse) value;
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("data");
    dataAdapter.toJson(writer, value_.getData());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // 37 = 21 for "GeneratedJsonAdapter(" + 15 for "ArticleResponse" + 1 for ")".
    StringBuilder sb = new StringBuilder(37);
    sb.append("GeneratedJsonAdapter(").append("ArticleResponse").append(')');
    String string = sb.toString();
    Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
    return string;
  }
}
