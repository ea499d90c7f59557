/*
 * Converts a last-message payload object to and from ConversationDto.LastMessage.Payload. The read
 * loop maps five names to indices through a fixed option table, passes each value to a String or
 * Content adapter obtained in the constructor, and skips names it does not know. conversation_id,
 * message_id, type and content must be present and non-null. Only timestamp may be missing or
 * null, and it reaches the constructor exactly as read. Writing emits all five names in a fixed
 * order, timestamp included.
 */
package com.belretec.messenger.frontpage.data.entity;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.JsonAdapters;
import com.belretec.messenger.core.ToStringHelper;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonDataException;

import java.util.Objects;

public final class ConversationDto_LastMessage_PayloadJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   /**
    * Reads and writes only timestamp, the one property read without a null check.
    */
   private final JsonAdapter<String> timestampAdapter;
   /**
    * Shared by conversation_id, message_id and type, although it is requested with
    * "conversationId" as its argument.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<ConversationDto.LastMessage.Payload.Content> contentAdapter;

   public ConversationDto_LastMessage_PayloadJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Option positions drive the switch below: timestamp 0, conversation_id 1, message_id 2,
      // type 3, content 4. The JSON keys are snake_case, while the error helpers and Payload
      // getters use camelCase names.
      JsonReader.Options options = JsonReader.Options.of(new String[]{"timestamp", "conversation_id", "message_id", "type", "content"});
      Intrinsics.checkNotNullExpressionValue(options, "of(\"timestamp\", \"convers\u2026e_id\", \"type\", \"content\")");
      this.options = options;
      this.timestampAdapter = JsonAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
      this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "conversationId", "moshi.adapter(String::cl\u2026,\n      \"conversationId\")");
      this.contentAdapter = JsonAdapters.adapter(moshi, ConversationDto.LastMessage.Payload.Content.class, "content",
            "moshi.adapter(Conversati\u2026a, emptySet(), \"content\")");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String timestamp = null;
      String conversationId = null;
      String messageId = null;
      String type = null;
      ConversationDto.LastMessage.Payload.Content content = null;

      while (reader.hasNext()) {
         // For {"message_id":"m1","foo":true}, "message_id" selects 2 and "foo" selects -1, so it
         // is skipped along with its value.
         switch (reader.selectName(this.options)) {
            case -1:
               // Unknown name: skip it together with its value.
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               // No null check here: a missing timestamp and an explicit null both leave it null,
               // and Payload receives null.
               timestamp = this.timestampAdapter.fromJson(reader);
               break;
            case 1:
               conversationId = this.stringAdapter.fromJson(reader);
               // A required property that reads as null fails at once; the error carries both the
               // property name (conversationId) and its JSON key (conversation_id).
               if (conversationId == null) {
                  JsonDataException error = Util.unexpectedNull("conversationId", "conversation_id", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"conversa\u2026conversation_id\", reader)");
                  throw error;
               }
               break;
            case 2:
               messageId = this.stringAdapter.fromJson(reader);
               if (messageId == null) {
                  JsonDataException error = Util.unexpectedNull("messageId", "message_id", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"messageI\u2026    \"message_id\", reader)");
                  throw error;
               }
               break;
            case 3:
               type = this.stringAdapter.fromJson(reader);
               if (type == null) {
                  JsonDataException error = Util.unexpectedNull("type", "type", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"type\", \"type\",\n            reader)");
                  throw error;
               }
               break;
            case 4:
               content = this.contentAdapter.fromJson(reader);
               if (content == null) {
                  JsonDataException error = Util.unexpectedNull("content", "content", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"content\"\u2026       \"content\", reader)");
                  throw error;
               }
         }
      }

      reader.endObject();
      // timestamp is not in this chain, so an object with only the four required properties is
      // accepted. Checks run conversation_id, message_id, type, content, and only the first
      // missing one is reported.
      if (conversationId == null) {
         JsonDataException error = Util.missingProperty("conversationId", "conversation_id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"convers\u2026conversation_id\", reader)");
         throw error;
      } else if (messageId == null) {
         JsonDataException error = Util.missingProperty("messageId", "message_id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"messageId\", \"message_id\", reader)");
         throw error;
      } else if (type == null) {
         JsonDataException error = Util.missingProperty("type", "type", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"type\", \"type\", reader)");
         throw error;
      } else if (content == null) {
         JsonDataException error = Util.missingProperty("content", "content", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"content\", \"content\", reader)");
         throw error;
      } else {
         return new ConversationDto.LastMessage.Payload(timestamp, conversationId, messageId, type, content);
      }
   }

   /**
    * Writes the names in the order timestamp, conversation_id, message_id, type, content; how a
    * null timestamp appears in the output is left to timestampAdapter.
    */
   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      ConversationDto.LastMessage.Payload payload = (ConversationDto.LastMessage.Payload) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null Payload throws NullPointerException rather than writing JSON null.
      Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("timestamp");
      this.timestampAdapter.toJson(writer, payload.getTimestamp());
      writer.name("conversation_id");
      this.stringAdapter.toJson(writer, payload.getConversationId());
      writer.name("message_id");
      this.stringAdapter.toJson(writer, payload.getMessageId());
      writer.name("type");
      this.stringAdapter.toJson(writer, payload.getType());
      writer.name("content");
      this.contentAdapter.toJson(writer, payload.getContent());
      writer.endObject();
   }

   /**
    * Builds a descriptive label naming the Payload type via ToStringHelper; the StringBuilder
    * argument is only an initial capacity.
    */
   @Override
   public final String toString() {
      return ToStringHelper.build(new StringBuilder(57), "GeneratedJsonAdapter(", "ConversationDto.LastMessage.Payload", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
