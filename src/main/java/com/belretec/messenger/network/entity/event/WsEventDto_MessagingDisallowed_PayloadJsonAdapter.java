/*
 * Moshi adapter for WsEventDto.MessagingDisallowed.Payload with the same shape and rules as the
 * messaging-allowed payload. conversation_id is required and non-null, and timestamp is optional
 * and nullable. The constructor prepares Options and the two string delegates once, every read and
 * write reuses them, and unknown keys are skipped while reading.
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

public final class WsEventDto_MessagingDisallowed_PayloadJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> conversationIdAdapter;
   private final JsonAdapter<String> timestampAdapter;

   public WsEventDto_MessagingDisallowed_PayloadJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Case 0 in fromJson is conversation_id and case 1 is timestamp, following this order.
      JsonReader.Options options = JsonReader.Options.of("conversation_id", "timestamp");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"conversation_id\", \"timestamp\")");
      this.options = options;
      this.conversationIdAdapter = JsonAdapters.adapter(moshi, String.class, "conversationId", "moshi.adapter(String::cl\u2026,\n      \"conversationId\")");
      this.timestampAdapter = JsonAdapters.adapter(moshi, String.class, "timestamp", "moshi.adapter(String::cl\u2026 emptySet(), \"timestamp\")");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String conversationId = null;
      String timestamp = null;

      while (reader.hasNext()) {
         // A -1 result means the key is not one of the two; skipName and skipValue move past it.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               conversationId = this.conversationIdAdapter.fromJson(reader);
               // A JSON null for the id fails immediately, before the rest of the object is read.
               if (conversationId == null) {
                  JsonDataException error = Util.unexpectedNull("conversationId", "conversation_id", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"conversa\u2026conversation_id\", reader)");
                  throw error;
               }
               break;
            case 1:
               // The timestamp is accepted as-is, including null, so a payload without a time
               // still parses.
               timestamp = this.timestampAdapter.fromJson(reader);
               break;
         }
      }

      reader.endObject();
      // Only a missing conversation_id is fatal. An object with no keys fails here with
      // missingProperty for conversationId.
      if (conversationId == null) {
         JsonDataException error = Util.missingProperty("conversationId", "conversation_id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"convers\u2026conversation_id\", reader)");
         throw error;
      }
      return new WsEventDto.MessagingDisallowed.Payload(conversationId, timestamp);
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // Null is let through the cast and rejected by requireNonNull, while a value of another type
      // fails on the cast.
      WsEventDto.MessagingDisallowed.Payload payload = (WsEventDto.MessagingDisallowed.Payload) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("conversation_id");
      this.conversationIdAdapter.toJson(writer, payload.getConversationId());
      writer.name("timestamp");
      this.timestampAdapter.toJson(writer, payload.getTimestamp());
      writer.endObject();
   }

   @Override
   public final String toString() {
      // Produces "GeneratedJsonAdapter(WsEventDto.MessagingDisallowed.Payload)"; 60 is only a
      // sizing hint.
      return StringBuilders.build(new StringBuilder(60), "GeneratedJsonAdapter(", "WsEventDto.MessagingDisallowed.Payload", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
