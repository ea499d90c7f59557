/*
 * Converts a Regex to and from a JSON object with the string keys "errorMessage" and "value". Both
 * properties are strings, so a single String adapter, resolved once in the constructor, serves
 * both in toJson and fromJson. Reading takes the keys in any order and skips unknown keys. A null
 * or missing value for either key makes it throw JsonDataException. The pattern text is passed
 * through as a plain string and is not compiled or checked here.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.Validation.Regex;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.StringBuilderHelper;
import com.belretec.messenger.core.ClassAdapterLookup;

import java.util.Objects;

/**
 * Generated JSON adapter for {@link Regex}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormRequest_Validation_RegexJsonAdapter extends JsonAdapter<Regex> {
  /**
   * Index 0 is "errorMessage" and index 1 is "value"; the switch in fromJson depends on this
   * order.
   */
  private final JsonReader.Options options;

  /**
   * Despite its name, this adapter also reads and writes "value", since both are strings.
   */
  private final JsonAdapter<String> errorMessageAdapter;

  public WsEventDto_DeliverMessage_Payload_FormRequest_Validation_RegexJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("errorMessage", "value");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"errorMessage\", \"value\")");
    this.options = names;
    JsonAdapter<String> adapter = ClassAdapterLookup.lookup(moshi, String.class, "errorMessage", "moshi.adapter(String::cl…(),\n      \"errorMessage\")");
    this.errorMessageAdapter = adapter;
  }

  @Override
  public void toJson(JsonWriter writer, Regex value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("errorMessage");
    errorMessageAdapter.toJson(writer, value_.getErrorMessage());
    writer.name("value");
    // Reuses the String adapter for the pattern text.
    errorMessageAdapter.toJson(writer, value_.getValue());
    writer.endObject();
  }

  @Override
  public Regex fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String errorMessage = null;
    // Null here after the loop means "value" was absent.
    String value_ = null;
    while (reader.hasNext()) {
      // Example: {"value":"[a-z]+","errorMessage":"Letters only"} gives 1, then 0, and yields
      // Regex("Letters only", "[a-z]+"). A duplicate key keeps its last value.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // Consumes the skipped value so the next hasNext starts at a key.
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
          value_ = errorMessageAdapter.fromJson(reader);
          if (value_ == null) {
            // The error is given the property name "value__" and the JSON name "value".
            JsonDataException exception = Util.unexpectedNull("value__", "value", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"value__\"…         \"value\", reader)");
            throw exception;
          }
          break;
      }
    }
    // Missing keys are checked only after the object is fully consumed.
    reader.endObject();
    // For {}, the failure names errorMessage, because it is tested before value.
    if (errorMessage == null) {
      JsonDataException exception = Util.missingProperty("errorMessage", "errorMessage", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"errorMe…age\",\n            reader)");
      throw exception;
    }
    if (value_ == null) {
      JsonDataException exception = Util.missingProperty("value__", "value", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"value__\", \"value\", reader)");
      throw exception;
    }
    return new Regex(errorMessage, value_);
  }

  @Override
  public String toString() {
    // Capacity 84 is the 21-character prefix, the 62-character type name and one parenthesis.
    return StringBuilderHelper.appendWrapped(new StringBuilder(84), "GeneratedJsonAdapter(",
        "WsEventDto.DeliverMessage.Payload.FormRequest.Validation.Regex", ')',
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
