/*
 * Converts a Required to and from a JSON object holding a single "errorMessage" string. One String
 * adapter resolved in the constructor handles the value in both directions. Reading skips every
 * other key and throws JsonDataException if errorMessage is null or never appears.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.Validation.Required;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.StringBuilderHelper;
import com.belretec.messenger.core.ClassAdapterLookup;

import java.util.Objects;

/**
 * Generated JSON adapter for {@link Required}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormRequest_Validation_RequiredJsonAdapter extends JsonAdapter<Required> {
  /**
   * Holds only "errorMessage", so selectName yields 0 for that key and -1 for any other.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> errorMessageAdapter;

  public WsEventDto_DeliverMessage_Payload_FormRequest_Validation_RequiredJsonAdapter(Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("errorMessage");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"errorMessage\")");
    this.options = names;
    JsonAdapter<String> adapter = ClassAdapterLookup.lookup(moshi, String.class, "errorMessage", "moshi.adapter(String::cl…(),\n      \"errorMessage\")");
    this.errorMessageAdapter = adapter;
  }

  @Override
  public void toJson(JsonWriter writer, Required value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Required is rejected here rather than written as JSON null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("errorMessage");
    errorMessageAdapter.toJson(writer, value_.getErrorMessage());
    writer.endObject();
  }

  @Override
  public Required fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Remains null unless the key is read, which the check after the loop uses to detect absence.
    String errorMessage = null;
    while (reader.hasNext()) {
      // Example: {"errorMessage":"Field is required","hint":"x"} gives 0, then -1, and yields
      // Required("Field is required"). A repeated key overwrites the earlier value.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // Discards the unknown key's value, even a nested object or array, keeping the reader
          // positioned on the next key.
          reader.skipValue();
          break;
        case 0:
          errorMessage = errorMessageAdapter.fromJson(reader);
          // {"errorMessage":null} fails here and never reaches the construction below.
          if (errorMessage == null) {
            JsonDataException exception = Util.unexpectedNull("errorMessage", "errorMessage", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"errorMes…, \"errorMessage\", reader)");
            throw exception;
          }
          break;
      }
    }
    // The end of the object is consumed before the presence check, so unknown trailing keys are
    // skipped first.
    reader.endObject();
    // Only an absent key reaches this point, for example an empty object {}.
    if (errorMessage == null) {
      JsonDataException exception = Util.missingProperty("errorMessage", "errorMessage", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"errorMe…age\",\n            reader)");
      throw exception;
    }
    return new Required(errorMessage);
  }

  @Override
  public String toString() {
    // Capacity 87 is the 21-character prefix, the 65-character type name and one parenthesis.
    return StringBuilderHelper.appendWrapped(new StringBuilder(87), "GeneratedJsonAdapter(",
        "WsEventDto.DeliverMessage.Payload.FormRequest.Validation.Required", ')',
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
