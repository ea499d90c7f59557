/*
 * Converts a Confirmation to and from a JSON object with the keys "question" and "buttons". The
 * constructor builds the name table and resolves one adapter per property; toJson and fromJson
 * then hand each value to those adapters. Reading accepts the keys in any order and skips unknown
 * keys. It throws JsonDataException when either key is null or absent, so a Confirmation is built
 * only when both values are present.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Button;
import com.belretec.messenger.network.entity.event.WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Confirmation;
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
 * Generated JSON adapter for {@link Confirmation}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormRequest_PreSubmit_ConfirmationJsonAdapter extends JsonAdapter<Confirmation> {
  /**
   * Matched by selectName in fromJson: index 0 is "question" and index 1 is "buttons", and the
   * switch cases depend on this order.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<String> questionAdapter;

  /**
   * Reads and writes the whole array; each element goes through whatever Button handling this
   * adapter holds.
   */
  private final JsonAdapter<List<Button>> buttonsAdapter;

  public WsEventDto_DeliverMessage_Payload_FormRequest_PreSubmit_ConfirmationJsonAdapter(
      Moshi moshi) {
    Intrinsics.checkNotNullParameter(moshi, "moshi");
    JsonReader.Options names = JsonReader.Options.of("question", "buttons");
    Intrinsics.checkNotNullExpressionValue(names, "of(\"question\", \"buttons\")");
    this.options = names;
    JsonAdapter<String> adapter = ClassAdapterLookup.lookup(moshi, String.class, "question", "moshi.adapter(String::cl…ySet(),\n      \"question\")");
    this.questionAdapter = adapter;
    // The lookup is keyed on List<Button>, built with Types.newParameterizedType, rather than on
    // the raw List class.
    JsonAdapter<List<Button>> adapter1 = TypeAdapterLookup.lookup(moshi, Types.newParameterizedType(List.class, Button.class), "buttons", "moshi.adapter(Types.newP…tySet(),\n      \"buttons\")");
    this.buttonsAdapter = adapter1;
  }

  @Override
  public void toJson(JsonWriter writer, Confirmation value_) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    // A null Confirmation is rejected here instead of being written as JSON null.
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
    // Both keys are written on every call, in fixed order, whatever order they were read in.
    writer.beginObject();
    writer.name("question");
    questionAdapter.toJson(writer, value_.getQuestion());
    writer.name("buttons");
    buttonsAdapter.toJson(writer, value_.getButtons());
    writer.endObject();
  }

  @Override
  public Confirmation fromJson(JsonReader reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    reader.beginObject();
    // Both locals start as null, so after the loop null means the key never appeared.
    String question = null;
    List<Button> buttons = null;
    while (reader.hasNext()) {
      // Example: {"buttons":[],"question":"Sure?","x":1} gives 1, then 0, then -1 for "x", and
      // yields Confirmation("Sure?", []). An empty list passes because only null is checked. A
      // repeated key overwrites the earlier value.
      switch (reader.selectName(options)) {
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          // skipName leaves the value unread; skipValue consumes it, including any nested
          // structure, so the next hasNext sees the following key.
          reader.skipValue();
          break;
        case 0:
          question = questionAdapter.fromJson(reader);
          // An explicit JSON null fails at once, before the rest of the object is read.
          if (question == null) {
            JsonDataException exception = Util.unexpectedNull("question", "question", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"question…      \"question\", reader)");
            throw exception;
          }
          break;
        case 1:
          buttons = buttonsAdapter.fromJson(reader);
          if (buttons == null) {
            JsonDataException exception = Util.unexpectedNull("buttons", "buttons", reader);
            Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"buttons\"…       \"buttons\", reader)");
            throw exception;
          }
          break;
      }
    }
    reader.endObject();
    // Reached only when the key was absent. For {}, this check fails on question before buttons is
    // examined.
    if (question == null) {
      JsonDataException exception = Util.missingProperty("question", "question", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"question\", \"question\", reader)");
      throw exception;
    }
    if (buttons == null) {
      JsonDataException exception = Util.missingProperty("buttons", "buttons", reader);
      Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"buttons\", \"buttons\", reader)");
      throw exception;
    }
    return new Confirmation(question, buttons);
  }

  @Override
  public String toString() {
    // Capacity 90 is the 21-character prefix plus the 68-character type name plus one parenthesis,
    // so the builder need not grow if those three pieces are appended.
    return StringBuilderHelper.appendWrapped(new StringBuilder(90), "GeneratedJsonAdapter(",
        "WsEventDto.DeliverMessage.Payload.FormRequest.PreSubmit.Confirmation", ')',
        "StringBuilder(capacity).…builderAction).toString()");
  }
}
