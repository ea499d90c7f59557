/*
 * Converts the content block of a form response between JSON and its object form. The block holds
 * an id, the id of the message it replies to, a map of answered fields keyed by string, and an
 * optional form version. fromJson accepts keys in any order and skips unknown keys. It rejects
 * explicit nulls for id, reply_to_message_id and fields, and afterwards requires those three to be
 * present. The map is decoded by an adapter requested for Map<String, ResponseField>, so each
 * value is a ResponseField.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import com.belretec.messenger.core.Adapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.ParameterizedAdapters;

import java.util.Map;
import java.util.Objects;

/**
 * JsonAdapter implementation for
 * {@link WsEventDto.DeliverMessage.Payload.FormResponse.Content}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormResponse_ContentJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Payload.FormResponse.Content> {
  private final JsonReader.Options options;

  /**
   * Shared by id and reply_to_message_id, which are both plain strings.
   */
  private final JsonAdapter<String> idAdapter;

  /**
   * Built from a parameterized type because a Class literal cannot carry the Map's key and value
   * types. The whole fields object is decoded in one call.
   */
  private final JsonAdapter<Map<String, WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField>> fieldsAdapter;

  /**
   * Requested for the boxed Integer class, matching the nullable local it fills in fromJson.
   */
  private final JsonAdapter<Integer> formVersionAdapter;

  public WsEventDto_DeliverMessage_Payload_FormResponse_ContentJsonAdapter(Moshi moshi) {
    // The last key is camel-case and matched exactly. A payload sending form_version would have it
    // skipped as unknown, and formVersion would stay null.
    JsonReader.Options newOptions = JsonReader.Options.of("id", "reply_to_message_id", "fields", "formVersion");
    options = newOptions;
    JsonAdapter<String> newIdAdapter = Adapters.create(moshi, String.class, "id", "moshi.adapter(String::cl…, emptySet(),\n      \"id\")");
    idAdapter = newIdAdapter;
    JsonAdapter<Map<String, WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField>> newFieldsAdapter = ParameterizedAdapters.create(moshi, Types.newParameterizedType(Map.class, String.class, WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField.class), "fields", "moshi.adapter(Types.newP…ptySet(),\n      \"fields\")");
    fieldsAdapter = newFieldsAdapter;
    JsonAdapter<Integer> newFormVersionAdapter = Adapters.create(moshi, Integer.class, "formVersion", "moshi.adapter(Int::class…mptySet(), \"formVersion\")");
    formVersionAdapter = newFormVersionAdapter;
  }

  @Override
  public final WsEventDto.DeliverMessage.Payload.FormResponse.Content fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String id = null;
    String replyToMessageId = null;
    Map<String, WsEventDto.DeliverMessage.Payload.FormResponse.ResponseField> fields =
        null;
    Integer formVersion = null;
    while (reader.hasNext()) {
      // Cases follow the positions in options: 0 id, 1 reply_to_message_id, 2 fields, 3
      // formVersion, and -1 anything else.
      switch (reader.selectName(options)) {
        case -1:
          // Consume the unknown name first, then its value, whatever its shape.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          id = idAdapter.fromJson(reader);
          if (id == null) {
            JsonDataException exception = Util.unexpectedNull("id", "id", reader);
            throw exception;
          }
          break;
        case 1:
          replyToMessageId = idAdapter.fromJson(reader);
          if (replyToMessageId == null) {
            JsonDataException exception = Util.unexpectedNull("replyToMessageId",
                "reply_to_message_id", reader);
            throw exception;
          }
          break;
        case 2:
          // Only a null result is rejected here, so an empty object under fields passes as long as
          // the map adapter returns a map.
          fields = fieldsAdapter.fromJson(reader);
          if (fields == null) {
            JsonDataException exception = Util.unexpectedNull("fields", "fields", reader);
            throw exception;
          }
          break;
        case 3:
          // formVersion is not checked, so if it is absent or null the constructor receives null.
          formVersion = formVersionAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // Required-key checks run after endObject; for {"id":"a","fields":{}} the id check passes and
    // replyToMessageId is reported missing.
    if (id == null) {
      JsonDataException exception = Util.missingProperty("id", "id", reader);
      throw exception;
    } else if (replyToMessageId == null) {
      JsonDataException exception = Util.missingProperty("replyToMessageId",
          "reply_to_message_id", reader);
      throw exception;
    } else if (fields == null) {
      JsonDataException exception = Util.missingProperty("fields", "fields", reader);
      throw exception;
    }
    return new WsEventDto.DeliverMessage.Payload.FormResponse.Content(
        id,
        replyToMessageId,
        fields,
        formVersion
    );
  }

  @Override
  public final void toJson(JsonWriter writer,
      WsEventDto.DeliverMessage.Payload.FormResponse.Content value_) throws IOException {
    // A null root value is refused unless the adapter is wrapped with nullSafe().
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    writer.name("id");
    idAdapter.toJson(writer, value_.getId());
    writer.name("reply_to_message_id");
    idAdapter.toJson(writer, value_.getReplyToMessageId());
    writer.name("fields");
    fieldsAdapter.toJson(writer, value_.getFields());
    // Written under the same camel-case key it is read from, so a round trip keeps the value.
    writer.name("formVersion");
    formVersionAdapter.toJson(writer, value_.getFormVersion());
    writer.endObject();
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder(76);
    builder.append("GeneratedJsonAdapter(");
    builder.append("WsEventDto.DeliverMessage.Payload.FormResponse.Content");
    builder.append(')');
    return builder.toString();
  }
}
