/*
 * Moshi adapter that reads and writes WsEventDto.MessageSeen.Payload as a JSON object with the
 * keys message_id, conversation_id and timestamp. The constructor builds the key Options and the
 * delegate string adapters once, and every fromJson and toJson call reuses them. Both ids must be
 * present and non-null. The timestamp may be absent or null, and keys outside the three are
 * skipped.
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

public final class WsEventDto_MessageSeen_PayloadJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> messageIdAdapter;
   private final JsonAdapter<String> timestampAdapter;

   public WsEventDto_MessageSeen_PayloadJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // The order of these names fixes the selectName indexes: 0 is message_id, 1 is
      // conversation_id, 2 is timestamp. Reordering them without changing the switch would send
      // values into the wrong fields.
      JsonReader.Options options = JsonReader.Options.of("message_id", "conversation_id", "timestamp");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"message_id\", \"conver\u2026n_id\",\n      \"timestamp\")");
      this.options = options;
      // This one delegate reads and writes both message_id and conversation_id.
      this.messageIdAdapter = JsonAdapters.adapter(moshi, String.class, "messageId", "moshi.adapter(String::cl\u2026Set(),\n      \"messageId\")");
      this.timestampAdapter = JsonAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String messageId = null;
      String conversationId = null;
      String timestamp = null;

      while (reader.hasNext()) {
         // selectName returns -1 for any key not in options. That key and its value are skipped
         // together, so unknown fields sent by the server do not break parsing.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               messageId = this.messageIdAdapter.fromJson(reader);
               // An explicit JSON null is reported as unexpectedNull at once, separately from an
               // absent key, which is only detected after the loop.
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
               // The timestamp has no null check, so "timestamp": null and a missing timestamp
               // both leave it null in the payload.
               timestamp = this.timestampAdapter.fromJson(reader);
               break;
         }
      }

      reader.endObject();
      // The required fields are checked in order after the whole object is read. For example,
      // {"message_id":"m1","timestamp":"t"} passes the loop and then fails here with
      // missingProperty for conversationId. If a key appears twice, the later value replaces the
      // earlier one.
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
      return new WsEventDto.MessageSeen.Payload(messageId, conversationId, timestamp);
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // The value is cast before the null check, so a value of another type fails with
      // ClassCastException, while null passes the cast and is rejected on the next lines.
      WsEventDto.MessageSeen.Payload payload = (WsEventDto.MessageSeen.Payload) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("message_id");
      this.messageIdAdapter.toJson(writer, payload.getMessageId());
      writer.name("conversation_id");
      this.messageIdAdapter.toJson(writer, payload.getConversationId());
      writer.name("timestamp");
      this.timestampAdapter.toJson(writer, payload.getTimestamp());
      writer.endObject();
   }

   @Override
   public final String toString() {
      // Builds the adapter's label, "GeneratedJsonAdapter(WsEventDto.MessageSeen.Payload)"; 52 is
      // only the builder's starting capacity.
      return StringBuilders.build(new StringBuilder(52), "GeneratedJsonAdapter(", "WsEventDto.MessageSeen.Payload", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
