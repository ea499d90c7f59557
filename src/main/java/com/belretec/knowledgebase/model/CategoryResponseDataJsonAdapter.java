/*
 * Reads and writes CategoryResponseData as a JSON object with one required key, category. The
 * nested value is handed to the CategoryWithRelation adapter obtained from Moshi at construction.
 * fromJson skips unknown keys and rejects an explicit null or a missing category before building
 * the holder, and toJson writes the single key back.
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

public final class CategoryResponseDataJsonAdapter extends JsonAdapter {
  private final JsonReader.Options options;

  private final JsonAdapter<CategoryWithRelation> categoryAdapter;

  public CategoryResponseDataJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    // With a single key, selectName yields 0 for category and -1 for anything else.
    JsonReader.Options options = JsonReader.Options.of("category");
    Intrinsics.checkNotNullExpressionValue(options, "of(\"category\")");
    this.options = options;
    this.categoryAdapter = AdapterLookup.adapter(moshi, CategoryWithRelation.class, "category",
        "moshi.adapter(CategoryWi\u2026, emptySet(), \"category\")");
  }

  @Override
  public final Object fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    CategoryWithRelation _category = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown keys and their values are skipped, so extra fields do not break parsing.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // If category appears twice, the later value wins.
          _category = this.categoryAdapter.fromJson(reader);
          if (_category == null) {
            JsonDataException _exception = JsonUtils.unexpectedNull("category", "category", reader);
            Intrinsics.checkNotNullExpressionValue(_exception, "unexpectedNull(\"category\", \"category\", reader)");
            throw _exception;
          }
          break;
      }
    }
    reader.endObject();
    // Checked only after endObject, so an absent key is reported as missing, while an explicit
    // null has already failed inside the loop.
    if (_category == null) {
      JsonDataException _exception = JsonUtils.missingProperty("category", "category", reader);
      Intrinsics.checkNotNullExpressionValue(_exception, "missingProperty(\"category\", \"category\", reader)");
      throw _exception;
    }
    return new CategoryResponseData(_category);
  }

  @Override
  public final void toJson(JsonWriter writer, Object object) throws IOException {
    CategoryResponseData value = (CategoryResponseData) object;
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null value throws rather than being written as JSON null.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("category");
    this.categoryAdapter.toJson(writer, value.getCategory());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // Capacity 42 is the length of GeneratedJsonAdapter( plus CategoryResponseData plus the
    // closing parenthesis (21 + 20 + 1).
    return GeneratedAdapterToString.build(new StringBuilder(42), "GeneratedJsonAdapter(", "CategoryResponseData", ')', "StringBuilder(capacity).\u2026builderAction).toString()");
  }
}
