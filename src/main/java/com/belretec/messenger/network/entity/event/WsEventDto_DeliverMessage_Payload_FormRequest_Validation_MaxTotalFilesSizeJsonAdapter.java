/*
 * Maps a MaxTotalFilesSize to and from a JSON object holding an "errorMessage" string and a
 * numeric "limit". The adapters and name table are fixed at construction and reused by every
 * toJson and fromJson call. Writing emits both keys in a set order. Reading tolerates any key
 * order and extra keys, but fails with JsonDataException if either value is null or missing.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.Validation.MaxTotalFilesSize;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.StringBuilderHelper;
import com.belretec.messenger.core.ClassAdapterLookup;

import java.util.Objects;

/**
 * Generated JSON adapter for {@link MaxTotalFilesSize}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormRequest_Validation_MaxTotalFilesSizeJsonAdapter extends JsonAdapter<MaxTotalFilesSize> {
  /**
   * selectName returns 0 for "errorMessage" and 1 for "limit"; the switch below depends on these
   * indexes.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> errorMessageAdapter;

  /**
   * Boxed Long is used so that fromJson can report null, which the reader below treats as an
   * error.
   */
  private final JsonAdapter<Long> limitAdapter;

  public WsEventDto_DeliverMessage_Payload_FormRequest_Validation_MaxTotalFilesSizeJsonAdapter(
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
  public void toJson(JsonWriter writer, MaxTotalFilesSize value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // Writing a null value would need a null-safe wrapper; here it throws.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("errorMessage");
    errorMessageAdapter.toJson(writer, value_.getErrorMessage());
    writer.name("limit");
    limitAdapter.toJson(writer, value_.getLimit());
    writer.endObject();
  }

  @Override
  public MaxTotalFilesSize fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String errorMessage = null;
    // A null after the loop means "limit" never appeared in the object.
    Long limit = null;
    while (reader.hasNext()) {
      // Example: {"errorMessage":"Over quota","limit":5000000,"extra":true} gives 0, 1, then -1,
      // and yields MaxTotalFilesSize("Over quota", 5000000). Repeating a key keeps the last value.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // skipName alone would leave the value pending; this consumes it so the next iteration
          // reads a name.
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
          // The check is for null only, so a limit of 0 or less still produces an object.
          if (limit == null) {
            JsonDataException exception = Util.unexpectedNull("limit", "limit", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"limit\", …mit\",\n            reader)");
            throw exception;
          }
          break;
      }
    }
    // Missing-key checks follow the closing brace, so they run only when the object ended cleanly.
    reader.endObject();
    // With {} the failure names errorMessage, since it is checked before limit.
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
    return new MaxTotalFilesSize(errorMessage, limit);
  }

  @Override
  public String toString() {
    // Capacity 96 covers the 21-character prefix, the 74-character type name and one parenthesis.
    return StringBuilderHelper.appendWrapped(new StringBuilder(96), "GeneratedJsonAdapter(",
        "WsEventDto.DeliverMessage.Payload.FormRequest.Validation.MaxTotalFilesSize", ')',
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
