package com.belretec.messenger.frontpage.data.entity;

import com.belretec.messenger.core.JsonAdapters;
import com.belretec.messenger.core.ToStringHelper;
import com.belretec.messenger.core.fx1;
import com.belretec.messenger.core.l32;
import com.belretec.messenger.core.lt2;
import com.belretec.messenger.core.p22;
import com.belretec.messenger.core.us4;
import com.belretec.messenger.core.y32;
import com.belretec.messenger.core.z22;

import java.util.Objects;

/**
 * Reads and writes ConversationDto.LastMessage.Payload. Only timestamp is optional; the other four
 * keys are required when reading.
 */
public final class ConversationDto_LastMessage_PayloadJsonAdapter extends p22 {
   private final l32.a options;
   private final p22<String> timestampAdapter;
   private final p22<String> stringAdapter;
   private final p22<ConversationDto.LastMessage.Payload.Content> contentAdapter;

   public ConversationDto_LastMessage_PayloadJsonAdapter(lt2 moshi) {
      super();
      fx1.f(moshi, "moshi");
      // The position of each name here is its case number in the read switch. The snake_case JSON
      // keys map to camelCase fields, for example conversation_id to conversationId.
      l32.a options = l32.a.a(new String[]{"timestamp", "conversation_id", "message_id", "type", "content"});
      fx1.e(options, "of(\"timestamp\", \"convers\u2026e_id\", \"type\", \"content\")");
      this.options = options;
      this.timestampAdapter = JsonAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
      // One String adapter serves conversation_id, message_id and type.
      this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "conversationId", "moshi.adapter(String::cl\u2026,\n      \"conversationId\")");
      this.contentAdapter = JsonAdapters.adapter(moshi, ConversationDto.LastMessage.Payload.Content.class, "content",
            "moshi.adapter(Conversati\u2026a, emptySet(), \"content\")");
   }

   @Override
   public final Object b(l32 reader) {
      fx1.f(reader, "reader");
      reader.e();
      String timestamp = null;
      String conversationId = null;
      String messageId = null;
      String type = null;
      ConversationDto.LastMessage.Payload.Content content = null;

      while (reader.q()) {
         switch (reader.f0(this.options)) {
            case -1:
               // Unknown name: skip it together with its value.
               reader.q0();
               reader.v0();
               break;
            case 0:
               // timestamp has no null check, so an explicit null and a missing key both leave it
               // null.
               timestamp = this.timestampAdapter.b(reader);
               break;
            case 1:
               conversationId = this.stringAdapter.b(reader);
               if (conversationId == null) {
                  // The first name is the field and the second is the JSON key, so errors can name
                  // both.
                  z22 error = us4.x("conversationId", "conversation_id", reader);
                  fx1.e(error, "unexpectedNull(\"conversa\u2026conversation_id\", reader)");
                  throw error;
               }
               break;
            case 2:
               messageId = this.stringAdapter.b(reader);
               if (messageId == null) {
                  z22 error = us4.x("messageId", "message_id", reader);
                  fx1.e(error, "unexpectedNull(\"messageI\u2026    \"message_id\", reader)");
                  throw error;
               }
               break;
            case 3:
               type = this.stringAdapter.b(reader);
               if (type == null) {
                  z22 error = us4.x("type", "type", reader);
                  fx1.e(error, "unexpectedNull(\"type\", \"type\",\n            reader)");
                  throw error;
               }
               break;
            case 4:
               content = this.contentAdapter.b(reader);
               if (content == null) {
                  z22 error = us4.x("content", "content", reader);
                  fx1.e(error, "unexpectedNull(\"content\"\u2026       \"content\", reader)");
                  throw error;
               }
         }
      }

      reader.h();
      // timestamp is deliberately absent from this chain, so a payload without it still
      // constructs.
      if (conversationId == null) {
         z22 error = us4.o("conversationId", "conversation_id", reader);
         fx1.e(error, "missingProperty(\"convers\u2026conversation_id\", reader)");
         throw error;
      } else if (messageId == null) {
         z22 error = us4.o("messageId", "message_id", reader);
         fx1.e(error, "missingProperty(\"messageId\", \"message_id\", reader)");
         throw error;
      } else if (type == null) {
         z22 error = us4.o("type", "type", reader);
         fx1.e(error, "missingProperty(\"type\", \"type\", reader)");
         throw error;
      } else if (content == null) {
         z22 error = us4.o("content", "content", reader);
         fx1.e(error, "missingProperty(\"content\", \"content\", reader)");
         throw error;
      } else {
         return new ConversationDto.LastMessage.Payload(timestamp, conversationId, messageId, type, content);
      }
   }

   @Override
   public final void j(y32 writer, Object value) {
      ConversationDto.LastMessage.Payload payload = (ConversationDto.LastMessage.Payload) value;
      fx1.f(writer, "writer");
      Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.g();
      // All five keys are always written in this order, and timestamp is written whatever its
      // value.
      writer.y("timestamp");
      this.timestampAdapter.j(writer, payload.getTimestamp());
      writer.y("conversation_id");
      this.stringAdapter.j(writer, payload.getConversationId());
      writer.y("message_id");
      this.stringAdapter.j(writer, payload.getMessageId());
      writer.y("type");
      this.stringAdapter.j(writer, payload.getType());
      writer.y("content");
      this.contentAdapter.j(writer, payload.getContent());
      writer.q();
   }

   @Override
   public final String toString() {
      // The capacity is 21 characters for "GeneratedJsonAdapter(", plus 35 for the type name, plus
      // 1 for ')' = 57.
      return ToStringHelper.build(new StringBuilder(57), "GeneratedJsonAdapter(", "ConversationDto.LastMessage.Payload", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
