/*
 * Converts one answered form field between JSON and its object form: its type, a text value and a
 * list of attached files. Unlike its sibling adapters, fromJson has no required keys and no null
 * checks. Both {} and {"type":null} give a ResponseField with every missing part null, and unknown
 * keys are skipped. The file list is decoded by an adapter requested for a List of form-response
 * File elements.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.Types;
import java.io.IOException;
import com.belretec.messenger.core.Adapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapters;

import java.util.List;
import java.util.Objects;

/**
 * JsonAdapter implementation for
 * {@link WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormResponse_ResponseFieldJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField> {
  private final JsonReader.Options options;

  /**
   * The type comes from the request-side field declaration, so a response field and the form field
   * it answers share one type.
   */
  private final JsonAdapter<WsEventDto.DeliverMessage.Payload.FormRequest.Field.Type> typeAdapter;

  private final JsonAdapter<String> valueAdapter;

  /**
   * Requested as a parameterized List type so that the element type File is known when the array
   * is decoded.
   */
  private final JsonAdapter<List<WsEventDto.DeliverMessage.Payload.FormResponse.File>> filesAdapter;

  public WsEventDto_DeliverMessage_Payload_FormResponse_ResponseFieldJsonAdapter(Moshi moshi) {
    JsonReader.Options newOptions = JsonReader.Options.of("type", "value", "files");
    options = newOptions;
    JsonAdapter<WsEventDto.DeliverMessage.Payload.FormRequest.Field.Type> newTypeAdapter = Adapters.create(moshi, WsEventDto.DeliverMessage.Payload.FormRequest.Field.Type.class, "type", "moshi.adapter(WsEventDto…      emptySet(), \"type\")");
    typeAdapter = newTypeAdapter;
    JsonAdapter<String> newValueAdapter = Adapters.create(moshi, String.class, "value", "moshi.adapter(String::cl…     emptySet(), \"value\")");
    valueAdapter = newValueAdapter;
    JsonAdapter<List<WsEventDto.DeliverMessage.Payload.FormResponse.File>> newFilesAdapter = ParameterizedAdapters.create(moshi, Types.newParameterizedType(List.class, WsEventDto.DeliverMessage.Payload.FormResponse.File.class), "files", "moshi.adapter(Types.newP…va), emptySet(), \"files\")");
    filesAdapter = newFilesAdapter;
  }

  @Override
  public final WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    WsEventDto.DeliverMessage.Payload.FormRequest.Field.Type type = null;
    String value = null;
    List<WsEventDto.DeliverMessage.Payload.FormResponse.File> files = null;
    while (reader.hasNext()) {
      // Cases follow options: 0 type, 1 value, 2 files, and -1 for an unknown key.
      switch (reader.selectName(options)) {
        case -1:
          // Consume the unknown name, then skip its value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // Whatever the adapter returns is stored as it is, including null, since this type
          // checks no keys.
          type = typeAdapter.fromJson(reader);
          break;
        case 1:
          value = valueAdapter.fromJson(reader);
          break;
        case 2:
          files = filesAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    // No presence checks follow endObject; the constructor receives null for any key that was
    // absent.
    reader.endObject();
    return new WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField(
        type,
        value,
        files
    );
  }

  @Override
  public final void toJson(JsonWriter writer,
      WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField value_) throws IOException {
    // A null root value is refused unless the adapter is wrapped with nullSafe().
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // All three names are written even when the matching value is null; how a null appears in the
    // output depends on the adapters and the writer.
    writer.name("type");
    typeAdapter.toJson(writer, value_.getType());
    writer.name("value");
    valueAdapter.toJson(writer, value_.getValue());
    writer.name("files");
    filesAdapter.toJson(writer, value_.getFiles());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // The capacity only presizes the buffer; the output is a fixed label.
    StringBuilder builder = new StringBuilder(82);
    builder.append("GeneratedJsonAdapter(");
    builder.append("WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField");
    builder.append(')');
    return builder.toString();
  }
}
