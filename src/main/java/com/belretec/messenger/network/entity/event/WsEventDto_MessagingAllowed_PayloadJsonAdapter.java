/*
 * Moshi adapter that reads and writes WsEventDto.MessagingAllowed.Payload as a two-key JSON
 * object. conversation_id must be present and non-null, while timestamp may be null or absent. The
 * constructor builds Options and one delegate per field once. fromJson and toJson then share them,
 * and any key outside the two is skipped.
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

public final class WsEventDto_MessagingAllowed_PayloadJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> conversationIdAdapter;
   private final JsonAdapter<String> timestampAdapter;

   public WsEventDto_MessagingAllowed_PayloadJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is conversation_id and index 1 is timestamp; the switch in fromJson depends on
      // this order.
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
         // Keys other than the two listed map to -1 and are skipped along with their values.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               conversationId = this.conversationIdAdapter.fromJson(reader);
               // An explicit null for the id is refused as unexpectedNull at the point where it is
               // read.
               if (conversationId == null) {
                  JsonDataException error = Util.unexpectedNull("conversationId", "conversation_id", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"conversa\u2026conversation_id\", reader)");
                  throw error;
               }
               break;
            case 1:
               // No null check here: a null or missing timestamp becomes a null field in the
               // payload.
               timestamp = this.timestampAdapter.fromJson(reader);
               break;
         }
      }

      reader.endObject();
      // Only the id can be reported missing. {"timestamp":"t"} fails here, while
      // {"conversation_id":"c"} parses with a null timestamp.
      if (conversationId == null) {
         JsonDataException error = Util.missingProperty("conversationId", "conversation_id", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"convers\u2026conversation_id\", reader)");
         throw error;
      }
      return new WsEventDto.MessagingAllowed.Payload(conversationId, timestamp);
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // Casting first means a wrong type throws ClassCastException, and a null value is left to
      // requireNonNull below.
      WsEventDto.MessagingAllowed.Payload payload = (WsEventDto.MessagingAllowed.Payload) value;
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
      // Gives "GeneratedJsonAdapter(WsEventDto.MessagingAllowed.Payload)"; 57 is just the initial
      // capacity.
      return StringBuilders.build(new StringBuilder(57), "GeneratedJsonAdapter(", "WsEventDto.MessagingAllowed.Payload", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
