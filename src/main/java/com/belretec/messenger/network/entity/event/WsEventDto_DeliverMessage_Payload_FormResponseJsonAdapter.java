/*
 * Converts the form-response variant of a delivered-message payload between JSON and its object
 * form. The constructor resolves the nested adapters from the Moshi instance once and keeps them
 * in final fields, so fromJson and toJson only delegate to them. fromJson reads keys in any order
 * and skips unknown ones. It rejects an explicit null for message_id, conversation_id and content,
 * and after the object closes it requires those three to have appeared, while timestamp stays
 * optional. toJson names all four keys in a fixed order.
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
 * {@link WsEventDto.DeliverMessage.Payload.FormResponse}.
 */
public final class WsEventDto_DeliverMessage_Payload_FormResponseJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Payload.FormResponse> {
  /**
   * Key table matched by selectName. The position of each string is the case number in fromJson,
   * so reordering the strings without reordering the cases would send values to the wrong
   * variables.
   */
  private final JsonReader.Options options;

  /**
   * One String adapter serves both message_id and conversation_id.
   */
  private final JsonAdapter<String> messageIdAdapter;

  private final JsonAdapter<WsEventDto.DeliverMessage.Payload.FormResponse.Content> contentAdapter;

  private final JsonAdapter<String> timestampAdapter;

  public WsEventDto_DeliverMessage_Payload_FormResponseJsonAdapter(Moshi moshi) {
    JsonReader.Options newOptions = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
    options = newOptions;
    JsonAdapter<String> newMessageIdAdapter = Adapters.create(moshi, String.class, "messageId", "moshi.adapter(String::cl…Set(),\n      \"messageId\")");
    messageIdAdapter = newMessageIdAdapter;
    JsonAdapter<WsEventDto.DeliverMessage.Payload.FormResponse.Content> newContentAdapter = Adapters.create(moshi, WsEventDto.DeliverMessage.Payload.FormResponse.Content.class, "content", "moshi.adapter(WsEventDto…tySet(),\n      \"content\")");
    contentAdapter = newContentAdapter;
    JsonAdapter<String> newTimestampAdapter = Adapters.create(moshi, String.class, "timestamp", "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
    timestampAdapter = newTimestampAdapter;
  }

  @Override
  public final WsEventDto.DeliverMessage.Payload.FormResponse fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String messageId = null;
    String conversationId = null;
    WsEventDto.DeliverMessage.Payload.FormResponse.Content content = null;
    String timestamp = null;
    while (reader.hasNext()) {
      // selectName returns the index of the matched key in options, or -1 for a key not in the
      // table; for {"message_id":"m1","extra":1} the first pass returns 0 and the second -1.
      switch (reader.selectName(options)) {
        case -1:
          // An unmatched name has to be consumed before its value can be skipped, which leaves the
          // reader positioned at the next key.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          messageId = messageIdAdapter.fromJson(reader);
          // An explicit JSON null is rejected at once, before later keys are read, so
          // {"message_id":null,...} fails here rather than in the missing-key checks below.
          if (messageId == null) {
            JsonDataException exception = Util.unexpectedNull("messageId", "message_id", reader);
            throw exception;
          }
          break;
        case 1:
          conversationId = messageIdAdapter.fromJson(reader);
          if (conversationId == null) {
            JsonDataException exception = Util.unexpectedNull("conversationId",
                "conversation_id", reader);
            throw exception;
          }
          break;
        case 2:
          content = contentAdapter.fromJson(reader);
          if (content == null) {
            JsonDataException exception = Util.unexpectedNull("content", "content", reader);
            throw exception;
          }
          break;
        case 3:
          // timestamp has no null check here or after the loop, so an absent key and a JSON null
          // both give a null timestamp.
          timestamp = timestampAdapter.fromJson(reader);
          break;
        // Not reached in practice, since selectName only returns -1 or an index into the four
        // options.
        default:
          break;
      }
    }
    reader.endObject();
    // Presence is checked after endObject so that keys may arrive in any order. Only the first
    // missing key in this order is reported: {"timestamp":"t"} fails on messageId even though
    // conversationId and content are also absent.
    if (messageId == null) {
      JsonDataException exception = Util.missingProperty("messageId", "message_id", reader);
      throw exception;
    } else if (conversationId == null) {
      JsonDataException exception = Util.missingProperty("conversationId", "conversation_id", reader);
      throw exception;
    } else if (content == null) {
      JsonDataException exception = Util.missingProperty("content", "content", reader);
      throw exception;
    }
    return new WsEventDto.DeliverMessage.Payload.FormResponse(
        messageId,
        conversationId,
        content,
        timestamp
    );
  }

  @Override
  public final void toJson(JsonWriter writer, WsEventDto.DeliverMessage.Payload.FormResponse value_) throws IOException {
    // A null root value is refused; a caller that needs one has to wrap this adapter with
    // nullSafe(), as the message states.
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys are written in options order, though reading does not depend on that order.
    writer.name("message_id");
    messageIdAdapter.toJson(writer, value_.getMessageId());
    writer.name("conversation_id");
    messageIdAdapter.toJson(writer, value_.getConversationId());
    writer.name("content");
    contentAdapter.toJson(writer, value_.getContent());
    writer.name("timestamp");
    timestampAdapter.toJson(writer, value_.getTimestamp());
    writer.endObject();
  }

  @Override
  public final String toString() {
    // The capacity only presizes the buffer; the result is a fixed label naming the handled type.
    StringBuilder builder = new StringBuilder(68);
    builder.append("GeneratedJsonAdapter(");
    builder.append("WsEventDto.DeliverMessage.Payload.FormResponse");
    builder.append(')');
    return builder.toString();
  }
}
