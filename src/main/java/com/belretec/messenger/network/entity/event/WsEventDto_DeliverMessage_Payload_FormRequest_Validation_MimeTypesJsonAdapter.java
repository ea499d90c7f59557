/*
 * Converts a MimeTypes to and from a JSON object with an "errorMessage" string and a
 * "validMimeTypes" string array. Construction prepares the name table, a String adapter and a
 * List<String> adapter. toJson and fromJson delegate each value to those adapters. Reading accepts
 * any key order and skips unknown keys. A null or absent value for either key ends the read with
 * JsonDataException, so no MimeTypes is returned with a missing part.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.Validation.MimeTypes;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.StringBuilderHelper;
import com.belretec.messenger.core.ClassAdapterLookup;
import com.belretec.messenger.core.TypeAdapterLookup;

import java.util.List;
import java.util.Objects;

/**
 * Generated JSON adapter for {@link MimeTypes}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormRequest_Validation_MimeTypesJsonAdapter extends JsonAdapter<MimeTypes> {
  /**
   * Position 0 is "errorMessage" and position 1 is "validMimeTypes"; fromJson's cases are numbered
   * to match.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> errorMessageAdapter;

  /**
   * Handles the whole array at once; the entries are strings, and their content is not checked
   * here.
   */
  private final JsonAdapter<List<String>> validMimeTypesAdapter;

  public WsEventDto_DeliverMessage_Payload_FormRequest_Validation_MimeTypesJsonAdapter(
      Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("errorMessage", "validMimeTypes");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"errorMessage\", \"validMimeTypes\")");
    this.options = names;
    JsonAdapter<String> adapter = ClassAdapterLookup.lookup(moshi, String.class, "errorMessage", "moshi.adapter(String::cl…(),\n      \"errorMessage\")");
    this.errorMessageAdapter = adapter;
    // The parameterized List<String> type makes the lookup return a list adapter rather than one
    // for raw List.
    JsonAdapter<List<String>> adapter1 = TypeAdapterLookup.lookup(moshi, Types.newParameterizedType(List.class, String.class), "validMimeTypes", "moshi.adapter(Types.newP…,\n      \"validMimeTypes\")");
    this.validMimeTypesAdapter = adapter1;
  }

  @Override
  public void toJson(JsonWriter writer, MimeTypes value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null MimeTypes is refused here, not serialized as JSON null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Both keys are emitted on every call, with errorMessage first.
    writer.beginObject();
    writer.name("errorMessage");
    errorMessageAdapter.toJson(writer, value_.getErrorMessage());
    writer.name("validMimeTypes");
    validMimeTypesAdapter.toJson(writer, value_.getValidMimeTypes());
    writer.endObject();
  }

  @Override
  public MimeTypes fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    String errorMessage = null;
    // Left null until its key is read, which lets the checks after the loop detect absence.
    List<String> validMimeTypes = null;
    while (reader.hasNext()) {
      // Example: {"validMimeTypes":["image/png"],"errorMessage":"Wrong type"} gives 1, then 0, and
      // yields MimeTypes("Wrong type", ["image/png"]). An empty array passes because only null is
      // tested. A duplicate key keeps its last value.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // Consumes the value of the unknown key, including any nested structure, so reading
          // resumes at the next name.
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
          validMimeTypes = validMimeTypesAdapter.fromJson(reader);
          // Fails on an explicit "validMimeTypes": null without reading the remaining keys.
          if (validMimeTypes == null) {
            JsonDataException exception = Util.unexpectedNull("validMimeTypes", "validMimeTypes", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"validMim…\"validMimeTypes\", reader)");
            throw exception;
          }
          break;
      }
    }
    // Presence checks follow the end of the object, so they see every key it held.
    reader.endObject();
    // For {}, errorMessage is reported, since it is checked first.
    if (errorMessage == null) {
      JsonDataException exception = Util.missingProperty("errorMessage", "errorMessage", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"errorMe…age\",\n            reader)");
      throw exception;
    }
    if (validMimeTypes == null) {
      JsonDataException exception = Util.missingProperty("validMimeTypes", "validMimeTypes", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"validMi…\"validMimeTypes\", reader)");
      throw exception;
    }
    return new MimeTypes(errorMessage, validMimeTypes);
  }

  @Override
  public String toString() {
    // Capacity 88 is the 21-character prefix, the 66-character type name and one parenthesis.
    return StringBuilderHelper.appendWrapped(new StringBuilder(88), "GeneratedJsonAdapter(",
        "WsEventDto.DeliverMessage.Payload.FormRequest.Validation.MimeTypes", ')',
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
