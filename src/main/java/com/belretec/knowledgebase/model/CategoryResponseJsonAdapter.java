/*
 * Maps CategoryResponse to and from a JSON object whose one required key is data. The nested value
 * goes to the CategoryResponseData adapter resolved from Moshi in the constructor. Parsing skips
 * unknown keys and fails when data is null or absent, and writing emits the data key alone.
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

public final class CategoryResponseJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  private final JsonAdapter<CategoryResponseData> dataAdapter;

  public CategoryResponseJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options options = JsonReader.Options.of("data");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"data\")");
    this.options = options;
    this.dataAdapter = AdapterLookup.adapter(moshi, CategoryResponseData.class, "data",
        "moshi.adapter(CategoryRe\u2026java, emptySet(), \"data\")");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    CategoryResponseData _data = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unrecognised keys are skipped along with their values.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          _data = this.dataAdapter.fromJson(reader);
          if (_data == null) {
            // The error carries both the property name data_ and the JSON key data.
            JsonDataException _exception = JsonUtils.unexpectedNull("data_", "data", reader);
            Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"data_\", \"data\", reader)");
            throw _exception;
          }
          break;
      }
    }
    reader.endObject();
    // Reached only when the key never appeared; a present null has already thrown above.
    if (_data == null) {
      JsonDataException _exception = JsonUtils.missingProperty("data_", "data", reader);
      Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"data_\", \"data\", reader)");
      throw _exception;
    }
    return new CategoryResponse(_data);
  }

  @Override
  public final void toJson(JsonWriter writer, Object object) throws IOException {
    CategoryResponse value = (CategoryResponse) object;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null response throws here rather than being written as JSON null.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("data");
    this.dataAdapter.toJson(writer, value.getData());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // Capacity 38 is the length of GeneratedJsonAdapter( plus CategoryResponse plus the closing
    // parenthesis (21 + 16 + 1).
    return GeneratedAdapterToString.build(new StringBuilder(38), "GeneratedJsonAdapter(", "CategoryResponse", ')', "StringBuilder(capacity).\u2026builderAction).toString()");
  }
}
