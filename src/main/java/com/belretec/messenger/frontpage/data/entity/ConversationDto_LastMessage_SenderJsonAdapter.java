/*
 * Converts a sender object to and from ConversationDto.LastMessage.Sender. Names are matched
 * against from and agent_id. from must be present and non-null, while agent_id is optional and may
 * be null. Each property has its own String adapter, obtained in the constructor and used for both
 * reading and writing.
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

public final class ConversationDto_LastMessage_SenderJsonAdapter extends JsonAdapter {
   private final JsonReader.Options options;
   /**
    * Serves only from, the required property.
    */
   private final JsonAdapter<String> fromAdapter;
   /**
    * Serves only agent_id, which may read as null.
    */
   private final JsonAdapter<String> agentIdAdapter;

   public ConversationDto_LastMessage_SenderJsonAdapter(Moshi moshi) {
      super();
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      JsonReader.Options options = JsonReader.Options.of(new String[]{"from", "agent_id"});
      Intrinsics.checkNotNullExpressionValue(options, "of(\"from\", \"agent_id\")");
      this.options = options;
      this.fromAdapter = JsonAdapters.adapter(moshi, String.class, "from", "moshi.adapter(String::cl\u2026emptySet(),\n      \"from\")");
      this.agentIdAdapter = JsonAdapters.adapter(moshi, String.class, "agentId", "moshi.adapter(String::cl\u2026   emptySet(), \"agentId\")");
   }

   @Override
   public final Object fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String from = null;
      String agentId = null;

      while (reader.hasNext()) {
         // For {"from":"agent","agent_id":null}, "from" selects 0 and must be non-null, while
         // "agent_id" selects 1 and its null is kept.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  agentId = this.agentIdAdapter.fromJson(reader);
               }
            } else {
               from = this.fromAdapter.fromJson(reader);
               // An explicit null for from fails at once instead of reaching the constructor.
               if (from == null) {
                  JsonDataException error = Util.unexpectedNull("from", "from", reader);
                  Intrinsics.checkNotNullExpressionValue(error, "unexpectedNull(\"from\", \"from\",\n            reader)");
                  throw error;
               }
            }
         } else {
            // Unknown name: skip it together with its value.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // Catches a from that never appeared. agentId needs no check, so {"from":"x"} gives a Sender
      // with a null agentId.
      if (from == null) {
         JsonDataException error = Util.missingProperty("from", "from", reader);
         Intrinsics.checkNotNullExpressionValue(error, "missingProperty(\"from\", \"from\", reader)");
         throw error;
      } else {
         return new ConversationDto.LastMessage.Sender(from, agentId);
      }
   }

   /**
    * Writes from, then agent_id; a value of any other class fails the cast with
    * ClassCastException.
    */
   @Override
   public final void toJson(JsonWriter writer, Object value) throws IOException {
      ConversationDto.LastMessage.Sender sender = (ConversationDto.LastMessage.Sender) value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      // A null Sender throws NullPointerException rather than writing JSON null.
      Objects.requireNonNull(sender, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("from");
      this.fromAdapter.toJson(writer, sender.getFrom());
      writer.name("agent_id");
      this.agentIdAdapter.toJson(writer, sender.getAgentId());
      writer.endObject();
   }

   /**
    * Builds a descriptive label naming the Sender type via ToStringHelper; the StringBuilder
    * argument is only an initial capacity.
    */
   @Override
   public final String toString() {
      return ToStringHelper.build(new StringBuilder(56), "GeneratedJsonAdapter(", "ConversationDto.LastMessage.Sender", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
