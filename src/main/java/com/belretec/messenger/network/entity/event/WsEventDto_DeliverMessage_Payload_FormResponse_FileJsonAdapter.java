/*
 * Converts a file attachment of a form response between JSON and its object form, with checksum,
 * size, url, content type and name. One String adapter handles the four text keys and a separate
 * adapter handles size. fromJson reads keys in any order and skips unknown keys. It throws as soon
 * as any of the five known keys carries a null, and after the object closes it throws for the
 * first one that never appeared, so every File it builds has all five values. toJson names all
 * five keys in the order of the options table.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import java.io.IOException;
import com.belretec.messenger.core.Adapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Objects;

/**
 * JsonAdapter implementation for
 * {@link WsEventDto.DeliverMessage.Payload.FormResponse.File}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormResponse_FileJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Payload.FormResponse.File> {
  private final JsonReader.Options options;

  /**
   * Single String adapter reused for checksum, url, content_type and name. It is looked up under
   * the name checksum but applies to all four.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Requested for the primitive long type (Long.TYPE), yet the parsed value is held in a boxed
   * Long local so that null can mark a key not yet seen.
   */
  private final JsonAdapter<Long> sizeAdapter;

  public WsEventDto_DeliverMessage_Payload_FormResponse_FileJsonAdapter(Moshi moshi) {
    // Positions 0 to 4 in this table are the case labels in fromJson.
    JsonReader.Options newOptions = JsonReader.Options.of("checksum", "size", "url", "content_type", "name");
    options = newOptions;
    JsonAdapter<String> newStringAdapter = Adapters.create(moshi, String.class, "checksum", "moshi.adapter(String::cl…ySet(),\n      \"checksum\")");
    stringAdapter = newStringAdapter;
    JsonAdapter<Long> newSizeAdapter = Adapters.create(moshi, Long.TYPE, "size", "moshi.adapter(Long::clas…java, emptySet(), \"size\")");
    sizeAdapter = newSizeAdapter;
  }

  @Override
  public final WsEventDto.DeliverMessage.Payload.FormResponse.File fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String checksum = null;
    Long size = null;
    String url = null;
    String contentType = null;
    String name = null;
    while (reader.hasNext()) {
      // For {"size":10,"checksum":"x","url":"u","content_type":"t","name":"n","extra":true} the
      // passes return 1, 0, 2, 3, 4 and -1, so key order in the JSON does not matter.
      switch (reader.selectName(options)) {
        case -1:
          // Consume the unmatched name, then skip its value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          checksum = stringAdapter.fromJson(reader);
          if (checksum == null) {
            JsonDataException exception = Util.unexpectedNull("checksum", "checksum", reader);
            throw exception;
          }
          break;
        case 1:
          size = sizeAdapter.fromJson(reader);
          if (size == null) {
            JsonDataException exception = Util.unexpectedNull("size", "size",
                reader);
            throw exception;
          }
          break;
        case 2:
          url = stringAdapter.fromJson(reader);
          if (url == null) {
            JsonDataException exception = Util.unexpectedNull("url", "url", reader);
            throw exception;
          }
          break;
        case 3:
          contentType = stringAdapter.fromJson(reader);
          if (contentType == null) {
            JsonDataException exception = Util.unexpectedNull("contentType", "content_type", reader);
            throw exception;
          }
          break;
        case 4:
          name = stringAdapter.fromJson(reader);
          if (name == null) {
            JsonDataException exception = Util.unexpectedNull("name", "name",
                reader);
            throw exception;
          }
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Checks run in options order and stop at the first absent key; an object holding only
    // checksum and name is reported as missing size, not url or contentType.
    if (checksum == null) {
      JsonDataException exception = Util.missingProperty("checksum", "checksum", reader);
      throw exception;
    } else if (size == null) {
      JsonDataException exception = Util.missingProperty("size", "size", reader);
      throw exception;
    } else if (url == null) {
      JsonDataException exception = Util.missingProperty("url", "url", reader);
      throw exception;
    } else if (contentType == null) {
      JsonDataException exception = Util.missingProperty("contentType", "content_type", reader);
      throw exception;
    } else if (name == null) {
      JsonDataException exception = Util.missingProperty("name", "name", reader);
      throw exception;
    }
    return new WsEventDto.DeliverMessage.Payload.FormResponse.File(
        checksum,
        size,
        url,
        contentType,
        name
    );
  }

  @Override
  public final void toJson(JsonWriter writer,
      WsEventDto.DeliverMessage.Payload.FormResponse.File value_) throws IOException {
    // A null root value is refused unless the adapter is wrapped with nullSafe().
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("checksum");
    stringAdapter.toJson(writer, value_.getChecksum());
    writer.name("size");
    // size is written back through the same adapter it is read with.
    sizeAdapter.toJson(writer, value_.getSize());
    writer.name("url");
    stringAdapter.toJson(writer, value_.getUrl());
    writer.name("content_type");
    stringAdapter.toJson(writer, value_.getContentType());
    writer.name("name");
    stringAdapter.toJson(writer, value_.getName());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // The capacity only presizes the buffer; the output is a fixed label for the handled type.
    StringBuilder builder = new StringBuilder(73);
    builder.append("GeneratedJsonAdapter(");
    builder.append("WsEventDto.DeliverMessage.Payload.FormResponse.File");
    builder.append(')');
    return builder.toString();
  }
}
