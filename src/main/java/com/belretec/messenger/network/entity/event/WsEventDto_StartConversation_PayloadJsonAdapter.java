/*
 * Moshi adapter for WsEventDto.StartConversation.Payload, read and written as a JSON object with
 * origin, language and timestamp. origin must be present and non-null, while language and
 * timestamp may be null or absent. One string delegate serves origin and a second is shared by
 * language and timestamp. Both are built in the constructor with the Options and reused for every
 * call.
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

public final class WsEventDto_StartConversation_PayloadJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   private final JsonAdapter<String> originAdapter;
   private final JsonAdapter<String> stringAdapter;

   public WsEventDto_StartConversation_PayloadJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // Index 0 is origin, 1 is language and 2 is timestamp; the switch cases follow this order.
      JsonReader.Options options = JsonReader.Options.of("origin", "language", "timestamp");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"origin\", \"language\", \"timestamp\")");
      this.options = options;
      this.originAdapter = JsonAdapters.adapter(moshi, String.class, "origin", "moshi.adapter(String::cl\u2026ptySet(),\n      \"origin\")");
      // This delegate reads and writes both language and timestamp.
      this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "language", "moshi.adapter(String::cl\u2026  emptySet(), \"language\")");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String origin = null;
      String language = null;
      String timestamp = null;

      while (reader.hasNext()) {
         // Keys outside the three return -1 and are skipped together with their values.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               break;
            case 0:
               origin = this.originAdapter.fromJson(reader);
               // A JSON null origin is refused at once; only origin gets this check.
               if (origin == null) {
                  JsonDataException error = Util.unexpectedNull("origin", "origin", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"origin\",\u2026        \"origin\", reader)");
                  throw error;
               }
               break;
            case 1:
               // Neither language nor timestamp is checked for null, so either can end up null in
               // the payload.
               language = this.stringAdapter.fromJson(reader);
               break;
            case 2:
               timestamp = this.stringAdapter.fromJson(reader);
               break;
         }
      }

      reader.endObject();
      // Only a missing origin is fatal. {"language":"en"} fails here, while {"origin":"o"} parses
      // with null language and timestamp.
      if (origin == null) {
         JsonDataException error = Util.missingProperty("origin", "origin", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"origin\", \"origin\", reader)");
         throw error;
      }
      return new WsEventDto.StartConversation.Payload(origin, language, timestamp);
   }

   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      // A wrong type fails on this cast, and null is caught by requireNonNull just after it.
      WsEventDto.StartConversation.Payload payload = (WsEventDto.StartConversation.Payload) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(payload, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("origin");
      this.originAdapter.toJson(writer, payload.getOrigin());
      writer.name("language");
      this.stringAdapter.toJson(writer, payload.getLanguage());
      // The timestamp key is written even for payloads built by toWsEventDto, which always leaves
      // it null.
      writer.name("timestamp");
      this.stringAdapter.toJson(writer, payload.getTimestamp());
      writer.endObject();
   }

   @Override
   public final String toString() {
      // Yields "GeneratedJsonAdapter(WsEventDto.StartConversation.Payload)"; 58 is the builder's
      // starting capacity.
      return StringBuilders.build(new StringBuilder(58), "GeneratedJsonAdapter(", "WsEventDto.StartConversation.Payload", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
