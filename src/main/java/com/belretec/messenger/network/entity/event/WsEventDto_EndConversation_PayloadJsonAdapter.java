/*
 * Converts the payload of a conversation-ending event. fromJson reads conversation_id into a
 * required string and timestamp into an optional one, ignoring other keys. It throws
 * JsonDataException when conversation_id is null or absent. toJson writes both keys in that order.
 * timestamp stays a plain string here, and no date parsing happens in this class.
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

public final class WsEventDto_EndConversation_PayloadJsonAdapter extends JsonAdapter<WsEventDto.EndConversation.Payload> {
   private final JsonReader.Options options;
   /**
    * Used only for conversation_id, the required field.
    */
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<String> nullableStringAdapter;

   public WsEventDto_EndConversation_PayloadJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is conversation_id and index 1 is timestamp; the branches in fromJson depend on
      // this order.
      JsonReader.Options options = JsonReader.Options.of("conversation_id", "timestamp");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"conversation_id\", \"timestamp\")");
      this.options = options;
      JsonAdapter<String> stringAdapter = Adapters.create(moshi, String.class, "conversationId", "moshi.adapter(String::cl…,\n      \"conversationId\")");
      this.stringAdapter = stringAdapter;
      JsonAdapter<String> nullableStringAdapter = Adapters.create(moshi, String.class, "timestamp", "moshi.adapter(String::cl… emptySet(), \"timestamp\")");
      this.nullableStringAdapter = nullableStringAdapter;
   }

   @Override
   public WsEventDto.EndConversation.Payload fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String conversationId = null;
      String timestamp = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index == 0) {
               conversationId = this.stringAdapter.fromJson(reader);
               // "conversation_id": null fails at once, before any later keys are read.
               if (conversationId == null) {
                  JsonDataException exception = Util.unexpectedNull("conversationId", "conversation_id", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"conversa…conversation_id\", reader)");
                  throw exception;
               }
            } else if (index == 1) {
               // An absent timestamp and a null one both leave the variable null, so the payload
               // cannot tell the two apart.
               timestamp = this.nullableStringAdapter.fromJson(reader);
            }
         } else {
            // Unknown keys are consumed together with their values and ignored.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // For example, {"timestamp":"x"} gets through the loop but stops here, because
      // conversation_id never appeared.
      if (conversationId == null) {
         JsonDataException exception = Util.missingProperty("conversationId", "conversation_id", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"convers…conversation_id\", reader)");
         throw exception;
      } else {
         return new WsEventDto.EndConversation.Payload(conversationId, timestamp);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WsEventDto.EndConversation.Payload value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      // Null is refused; nullSafe is required to write a null payload.
      Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("conversation_id");
      this.stringAdapter.toJson(writer, value.getConversationId());
      writer.name("timestamp");
      this.nullableStringAdapter.toJson(writer, value.getTimestamp());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 56 is 21 for the prefix, plus 34 for the type name, plus 1 for the parenthesis.
      return Strings.build(new StringBuilder(56), "GeneratedJsonAdapter(", "WsEventDto.EndConversation.Payload", ')',
            "StringBuilder(capacity).…builderAction).toString()");
   }
}
