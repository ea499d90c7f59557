/*
 * Converts the payload of a delivery receipt, where message_id and conversation_id are required
 * strings and timestamp is optional. fromJson matches keys against a three-name table and stops at
 * the first explicit null in a required key. After the object closes, it checks the required keys,
 * message_id first and then conversation_id. toJson writes all three keys in table order. The
 * single stringAdapter is shared by both required fields.
 */
package com.belretec.messenger.network.entity.event;

import com.squareup.moshi.internal.Util;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import com.belretec.messenger.core.Adapters;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.belretec.messenger.core.Strings;

import java.util.Objects;

public final class WsEventDto_MessageDelivered_PayloadJsonAdapter extends JsonAdapter<WsEventDto.MessageDelivered.Payload> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;
   /**
    * Used only for timestamp, whose null is kept.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   public WsEventDto_MessageDelivered_PayloadJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is message_id, 1 is conversation_id and 2 is timestamp; fromJson's branches must
      // follow this order.
      JsonReader.Options options = JsonReader.Options.of("message_id", "conversation_id", "timestamp");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"message_id\", \"conver…n_id\",\n      \"timestamp\")");
      this.options = options;
      // Created under the name messageId, yet it also reads and writes conversation_id.
      JsonAdapter<String> stringAdapter = Adapters.create(moshi, String.class, "messageId", "moshi.adapter(String::cl…Set(),\n      \"messageId\")");
      this.stringAdapter = stringAdapter;
      JsonAdapter<String> nullableStringAdapter = Adapters.create(moshi, String.class, "timestamp", "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
      this.nullableStringAdapter = nullableStringAdapter;
   }

   @Override
   public WsEventDto.MessageDelivered.Payload fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String messageId = null;
      String conversationId = null;
      String timestamp = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index == 0) {
               // A repeated message_id overwrites the earlier one, so its last occurrence wins.
               messageId = this.stringAdapter.fromJson(reader);
               if (messageId == null) {
                  JsonDataException exception = Util.unexpectedNull("messageId", "message_id", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"messageI…    \"message_id\", reader)");
                  throw exception;
               }
            } else if (index == 1) {
               conversationId = this.stringAdapter.fromJson(reader);
               // An explicit "conversation_id": null fails here even when message_id was valid.
               if (conversationId == null) {
                  JsonDataException exception = Util.unexpectedNull("conversationId", "conversation_id", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa…conversation_id\", reader)");
                  throw exception;
               }
            } else if (index == 2) {
               // An absent timestamp and a null one both leave it null.
               timestamp = this.nullableStringAdapter.fromJson(reader);
            }
         } else {
            // Keys outside the table are skipped with their values, so extra fields do not fail
            // the parse.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // When both required keys are absent, as in {"timestamp":"x"}, the error names message_id,
      // because it is checked first.
      if (messageId == null) {
         JsonDataException exception = Util.missingProperty("messageId", "message_id", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"messageId\", \"message_id\", reader)");
         throw exception;
      } else if (conversationId == null) {
         JsonDataException exception = Util.missingProperty("conversationId", "conversation_id", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers…conversation_id\", reader)");
         throw exception;
      } else {
         // Reached only when both required strings are non-null, so the constructor never receives
         // null for them.
         return new WsEventDto.MessageDelivered.Payload(messageId, conversationId, timestamp);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WsEventDto.MessageDelivered.Payload value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused; wrap the adapter with nullSafe to write it.
      Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("message_id");
      this.stringAdapter.toJson(writer, value.getMessageId());
      writer.name("conversation_id");
      this.stringAdapter.toJson(writer, value.getConversationId());
      writer.name("timestamp");
      this.nullableStringAdapter.toJson(writer, value.getTimestamp());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 57 is 21 for the prefix, plus 35 for the type name, plus 1 for the parenthesis.
      return Strings.build(new StringBuilder(57), "GeneratedJsonAdapter(", "WsEventDto.MessageDelivered.Payload", ')',
            "StringBuilder(capacity).…builderAction).toString()");
   }
}
