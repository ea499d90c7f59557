/*
 * Moshi adapter that reads and writes WsEventDto.MessageSent.Payload as a JSON object with
 * message_id, conversation_id and timestamp. Unlike the read-receipt payload, all three fields are
 * required here: each must be present and non-null, and a single string delegate handles every
 * field. Unknown keys are skipped. The constructor prepares Options and the delegate once for all
 * later calls.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.belretec.messenger.core.JsonAdapters;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.StringBuilders;

import java.util.Objects;

public final class WsEventDto_MessageSent_PayloadJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> messageIdAdapter;

   public WsEventDto_MessageSent_PayloadJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The index order here (message_id 0, conversation_id 1, timestamp 2) must match the case
      // labels in fromJson.
      JsonReader.Options options = JsonReader.Options.of("message_id", "conversation_id", "timestamp");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"message_id\", \"conver\u2026n_id\",\n      \"timestamp\")");
      this.options = options;
      // The only delegate adapter; it is used for all three fields when both reading and writing.
      this.messageIdAdapter = JsonAdapters.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl\u2026Set(),\n      \"messageId\")");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String messageId = null;
      String conversationId = null;
      String timestamp = null;

      while (reader.hasNext()) {
         // Unmatched keys return -1, and both the name and its value are skipped so the reader
         // stays aligned on the next key.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               messageId = this.messageIdAdapter.fromJson(reader);
               // A present but null value fails at once with unexpectedNull. The checks after the
               // loop only catch keys that never appeared.
               if (messageId == null) {
                  JsonDataException error = Util.unexpectedNull("messageId", "message_id", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"messageI\u2026    \"message_id\", reader)");
                  throw error;
               }
               break;
            case 1:
               conversationId = this.messageIdAdapter.fromJson(reader);
               if (conversationId == null) {
                  JsonDataException error = Util.unexpectedNull("conversationId", "conversation_id", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"conversa\u2026conversation_id\", reader)");
                  throw error;
               }
               break;
            case 2:
               timestamp = this.messageIdAdapter.fromJson(reader);
               // Unlike the MessageSeen payload, a null timestamp is rejected here, so a send
               // acknowledgement without a time cannot be parsed.
               if (timestamp == null) {
                  JsonDataException error = Util.unexpectedNull("timestamp", "timestamp", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"timestam\u2026     \"timestamp\", reader)");
                  throw error;
               }
               break;
         }
      }

      reader.endObject();
      // The missing checks run in field order and report only the first gap. For
      // {"message_id":"m1"}, the error names conversationId, and the timestamp is never checked.
      if (messageId == null) {
         JsonDataException error = Util.missingProperty("messageId", "message_id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"messageId\", \"message_id\", reader)");
         throw error;
      }
      if (conversationId == null) {
         JsonDataException error = Util.missingProperty("conversationId", "conversation_id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"convers\u2026conversation_id\", reader)");
         throw error;
      }
      if (timestamp == null) {
         JsonDataException error = Util.missingProperty("timestamp", "timestamp", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"timestamp\", \"timestamp\", reader)");
         throw error;
      }
      return new WsEventDto.MessageSent.Payload(messageId, conversationId, timestamp);
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // A null value passes this cast and is then refused by requireNonNull. A value of another
      // class throws ClassCastException here first.
      WsEventDto.MessageSent.Payload payload = (WsEventDto.MessageSent.Payload) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("message_id");
      this.messageIdAdapter.toJson(writer, payload.getMessageId());
      writer.name("conversation_id");
      this.messageIdAdapter.toJson(writer, payload.getConversationId());
      writer.name("timestamp");
      // All three fields are always written in the same fixed key order, whatever order they were
      // read in.
      this.messageIdAdapter.toJson(writer, payload.getTimestamp());
      writer.endObject();
   }

   @Override
   public final String toString() {
      // Returns "GeneratedJsonAdapter(WsEventDto.MessageSent.Payload)"; the 52 only sizes the
      // builder.
      return StringBuilders.build(new StringBuilder(52), "GeneratedJsonAdapter(", "WsEventDto.MessageSent.Payload", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
