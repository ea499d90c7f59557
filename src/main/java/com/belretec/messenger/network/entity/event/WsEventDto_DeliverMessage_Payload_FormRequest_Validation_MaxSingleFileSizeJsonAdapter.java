/*
 * Converts a MaxSingleFileSize to and from a JSON object holding an "errorMessage" string and a
 * numeric "limit". The constructor prepares the name table and the two value adapters once. toJson
 * writes both keys in a fixed order, and fromJson collects them in any order. Reading ignores
 * unknown keys and rejects a null or absent value for either property with JsonDataException.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.Validation.MaxSingleFileSize;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.StringBuilderHelper;
import com.belretec.messenger.core.ClassAdapterLookup;

import java.util.Objects;

/**
 * Generated JSON adapter for {@link MaxSingleFileSize}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormRequest_Validation_MaxSingleFileSizeJsonAdapter extends JsonAdapter<MaxSingleFileSize> {
  /**
   * Index 0 is "errorMessage" and index 1 is "limit"; the cases in fromJson must follow this
   * order.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> errorMessageAdapter;

  /**
   * Typed over boxed Long, so a null result from fromJson can be checked.
   */
  private final JsonAdapter<Long> limitAdapter;

  public WsEventDto_DeliverMessage_Payload_FormRequest_Validation_MaxSingleFileSizeJsonAdapter(
      Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("errorMessage", "limit");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"errorMessage\", \"limit\")");
    this.options = names;
    JsonAdapter<String> adapter = ClassAdapterLookup.lookup(moshi, String.class, "errorMessage", "moshi.adapter(String::cl…(),\n      \"errorMessage\")");
    this.errorMessageAdapter = adapter;
    JsonAdapter<Long> adapter1 = ClassAdapterLookup.lookup(moshi, long.class, "limit", "moshi.adapter(Long::clas…ava, emptySet(), \"limit\")");
    this.limitAdapter = adapter1;
  }

  @Override
  public void toJson(JsonWriter writer, MaxSingleFileSize value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null argument is refused here, not written as JSON null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("errorMessage");
    errorMessageAdapter.toJson(writer, value_.getErrorMessage());
    writer.name("limit");
    limitAdapter.toJson(writer, value_.getLimit());
    writer.endObject();
  }

  @Override
  public MaxSingleFileSize fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String errorMessage = null;
    // Boxed Long rather than long, so null can mean the key was never seen.
    Long limit = null;
    while (reader.hasNext()) {
      // Example: {"limit":1048576,"errorMessage":"Too big"} gives 1, then 0, and yields
      // MaxSingleFileSize("Too big", 1048576). A later duplicate key replaces the earlier value.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // Consumes the skipped value, including nested arrays or objects, so the loop stays
          // aligned on the next key.
          reader.skipValue();
          break;
        case 0:
          errorMessage = errorMessageAdapter.fromJson(reader);
          if (errorMessage == null) {
            JsonDataException exception = Util.unexpectedNull("errorMessage", "errorMessage", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"errorMes…, \"errorMessage\", reader)");
            throw exception;
          }
          break;
        case 1:
          limit = limitAdapter.fromJson(reader);
          // Only null is rejected here; zero or negative limits are accepted unchanged.
          if (limit == null) {
            JsonDataException exception = Util.unexpectedNull("limit", "limit", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"limit\", …mit\",\n            reader)");
            throw exception;
          }
          break;
      }
    }
    // The object is closed before the presence checks, so a missing key is reported only after the
    // whole object has been read.
    reader.endObject();
    // For {}, the error names errorMessage, because it is checked first.
    if (errorMessage == null) {
      JsonDataException exception = Util.missingProperty("errorMessage", "errorMessage", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"errorMe…age\",\n            reader)");
      throw exception;
    }
    if (limit == null) {
      JsonDataException exception = Util.missingProperty("limit", "limit", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"limit\", \"limit\", reader)");
      throw exception;
    }
    return new MaxSingleFileSize(errorMessage, limit);
  }

  @Override
  public String toString() {
    // Capacity 96 is the 21-character prefix, the 74-character type name and one parenthesis,
    // enough if those pieces are appended.
    return StringBuilderHelper.appendWrapped(new StringBuilder(96), "GeneratedJsonAdapter(",
        "WsEventDto.DeliverMessage.Payload.FormRequest.Validation.MaxSingleFileSize", ')',
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
