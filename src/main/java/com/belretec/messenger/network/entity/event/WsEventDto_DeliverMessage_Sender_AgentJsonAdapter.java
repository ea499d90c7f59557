/*
 * Reads and writes an agent-kind message sender, whose only field is the JSON key agent_id, held
 * as agentId. fromJson consumes one object, keeps the last agent_id it sees and skips every other
 * key. It requires that value to be present and non-null. toJson writes the single key back.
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

public final class WsEventDto_DeliverMessage_Sender_AgentJsonAdapter extends JsonAdapter<WsEventDto.DeliverMessage.Sender.Agent> {
   private final JsonReader.Options options;
   private final JsonAdapter<String> stringAdapter;

   public WsEventDto_DeliverMessage_Sender_AgentJsonAdapter(Moshi moshi) {
      Intrinsics.checkNotNullParameter(moshi, "moshi");
      // With a single name in the table, selectName yields 0 for agent_id and -1 for every other
      // key.
      JsonReader.Options options = JsonReader.Options.of("agent_id");
      Intrinsics.checkNotNullExpressionValue(options, "of(\"agent_id\")");
      this.options = options;
      JsonAdapter<String> stringAdapter = Adapters.create(moshi, String.class, "agentId", "moshi.adapter(String::cl…tySet(),\n      \"agentId\")");
      this.stringAdapter = stringAdapter;
   }

   @Override
   public WsEventDto.DeliverMessage.Sender.Agent fromJson(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      reader.beginObject();
      String agentId = null;

      while(reader.hasNext()) {
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index == 0) {
               agentId = this.stringAdapter.fromJson(reader);
               // An explicit "agent_id": null fails here, before the rest of the object is read.
               if (agentId == null) {
                  JsonDataException exception = Util.unexpectedNull("agentId", "agent_id", reader);
                  Intrinsics.checkNotNullExpressionValue(exception, "unexpectedNull(\"agentId\"…      \"agent_id\", reader)");
                  throw exception;
               }
            }
         } else {
            // Keys other than agent_id are discarded, so the incoming object may carry more fields
            // than this class keeps.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      // An object without agent_id, including {}, fails here with a missing-property error.
      if (agentId == null) {
         JsonDataException exception = Util.missingProperty("agentId", "agent_id", reader);
         Intrinsics.checkNotNullExpressionValue(exception, "missingProperty(\"agentId\", \"agent_id\", reader)");
         throw exception;
      } else {
         return new WsEventDto.DeliverMessage.Sender.Agent(agentId);
      }
   }

   @Override
   public void toJson(JsonWriter writer, WsEventDto.DeliverMessage.Sender.Agent value) throws IOException {
      Intrinsics.checkNotNullParameter(writer, "writer");
      Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.beginObject();
      writer.name("agent_id");
      this.stringAdapter.toJson(writer, value.getAgentId());
      writer.endObject();
   }

   @Override
   public String toString() {
      // 60 is 21 for the prefix, plus 38 for the type name, plus 1 for the closing parenthesis.
      return Strings.build(new StringBuilder(60), "GeneratedJsonAdapter(", "WsEventDto.DeliverMessage.Sender.Agent", ')',
            "StringBuilder(capacity).…builderAction).toString()");
   }
}
