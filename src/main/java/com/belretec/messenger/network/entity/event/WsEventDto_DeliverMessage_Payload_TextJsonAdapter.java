/*
 * Converts the plain-text variant of a delivered-message payload between JSON and its object form.
 * It uses the same keys as the form-response payload adapter, message_id, conversation_id, content
 * and timestamp, and differs only in the type of content, which goes through the adapter for
 * Text.Content. fromJson skips unknown keys and throws on an explicit null for the first three
 * keys, or on their absence after the object closes. It accepts a missing or null timestamp.
 * toJson names the four keys in table order.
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
 * {@link WsEventDto.DeliverMessage.Payload.Text}.
 */
public final class WsEventDto_DeliverMessage_Payload_TextJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Payload.Text> {
  private final JsonReader.Options options;

  /**
   * One String adapter is shared by message_id and conversation_id.
   */
  private final JsonAdapter<String> messageIdAdapter;

  /**
   * Resolved once for Text.Content and used in both directions, so content is parsed and written
   * by that type's own adapter.
   */
  private final JsonAdapter<WsEventDto.DeliverMessage.Payload.Text.Content> contentAdapter;

  private final JsonAdapter<String> timestampAdapter;

  public WsEventDto_DeliverMessage_Payload_TextJsonAdapter(Moshi moshi) {
    JsonReader.Options newOptions = JsonReader.Options.of("message_id", "conversation_id", "content", "timestamp");
    options = newOptions;
    JsonAdapter<String> newMessageIdAdapter = Adapters.create(moshi, String.class, "messageId", "moshi.adapter(String::cl…Set(),\n      \"messageId\")");
    messageIdAdapter = newMessageIdAdapter;
    JsonAdapter<WsEventDto.DeliverMessage.Payload.Text.Content> newContentAdapter = Adapters.create(moshi, WsEventDto.DeliverMessage.Payload.Text.Content.class, "content", "moshi.adapter(WsEventDto…tySet(),\n      \"content\")");
    contentAdapter = newContentAdapter;
    JsonAdapter<String> newTimestampAdapter = Adapters.create(moshi, String.class, "timestamp", "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
    timestampAdapter = newTimestampAdapter;
  }

  @Override
  public final WsEventDto.DeliverMessage.Payload.Text fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String messageId = null;
    String conversationId = null;
    WsEventDto.DeliverMessage.Payload.Text.Content content = null;
    String timestamp = null;
    while (reader.hasNext()) {
      // selectName maps each key to its index in options, or -1 if it is not there, which picks
      // the case below.
      switch (reader.selectName(options)) {
        case -1:
          // The unknown name has to be consumed before its value is skipped.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // A check right after each read tells a key sent as null, reported by unexpectedNull,
          // apart from a key never sent, reported by missingProperty after the loop.
          messageId = messageIdAdapter.fromJson(reader);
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
          // timestamp is optional: an absent key and a JSON null both give null, and nothing below
          // rejects it.
          timestamp = timestampAdapter.fromJson(reader);
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // For {"message_id":"m","content":{...}} this chain passes messageId and throws for
    // conversationId, and content is never checked in that case.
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
    return new WsEventDto.DeliverMessage.Payload.Text(
        messageId,
        conversationId,
        content,
        timestamp
    );
  }

  @Override
  public final void toJson(JsonWriter writer, WsEventDto.DeliverMessage.Payload.Text value_) throws IOException {
    // A null root value is refused unless the adapter is wrapped with nullSafe().
    Objects.requireNonNull(value_,
        "value_ was null! Wrap in .nullSafe() to write nullable values.");
    writer.beginObject();
    // Keys are written in options order; reading accepts any order.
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
    // The capacity only presizes the buffer; the output is a fixed label for the handled type.
    StringBuilder builder = new StringBuilder(60);
    builder.append("GeneratedJsonAdapter(");
    builder.append("WsEventDto.DeliverMessage.Payload.Text");
    builder.append(')');
    return builder.toString();
  }
}
