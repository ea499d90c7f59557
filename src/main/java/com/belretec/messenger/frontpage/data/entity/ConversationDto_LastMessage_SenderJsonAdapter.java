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
 * Reads and writes ConversationDto.LastMessage.Sender. from is required and agent_id is optional.
 */
public final class ConversationDto_LastMessage_SenderJsonAdapter extends p22 {
   private final l32.a options;
   private final p22<String> fromAdapter;
   private final p22<String> agentIdAdapter;

   public ConversationDto_LastMessage_SenderJsonAdapter(lt2 moshi) {
      super();
      fx1.f(moshi, "moshi");
      // The JSON key agent_id maps to the field agentId.
      l32.a options = l32.a.a(new String[]{"from", "agent_id"});
      fx1.e(options, "of(\"from\", \"agent_id\")");
      this.options = options;
      this.fromAdapter = JsonAdapters.adapter(moshi, String.class, "from", "moshi.adapter(String::cl\u2026emptySet(),\n      \"from\")");
      this.agentIdAdapter = JsonAdapters.adapter(moshi, String.class, "agentId", "moshi.adapter(String::cl\u2026   emptySet(), \"agentId\")");
   }

   @Override
   public final Object b(l32 reader) {
      fx1.f(reader, "reader");
      reader.e();
      String from = null;
      String agentId = null;

      while (reader.q()) {
         int index = reader.f0(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  // There is no null check here, so an absent or null agent_id gives a Sender with
                  // a null agentId.
                  agentId = this.agentIdAdapter.b(reader);
               }
            } else {
               from = this.fromAdapter.b(reader);
               // An explicit null for from fails here. A missing from key fails after the loop
               // instead.
               if (from == null) {
                  z22 error = us4.x("from", "from", reader);
                  fx1.e(error, "unexpectedNull(\"from\", \"from\",\n            reader)");
                  throw error;
               }
            }
         } else {
            // Unknown name: skip it together with its value.
            reader.q0();
            reader.v0();
         }
      }

      reader.h();
      // This is the only required-key check, because agentId may stay null.
      if (from == null) {
         z22 error = us4.o("from", "from", reader);
         fx1.e(error, "missingProperty(\"from\", \"from\", reader)");
         throw error;
      } else {
         return new ConversationDto.LastMessage.Sender(from, agentId);
      }
   }

   @Override
   public final void j(y32 writer, Object value) {
      ConversationDto.LastMessage.Sender sender = (ConversationDto.LastMessage.Sender) value;
      fx1.f(writer, "writer");
      Objects.requireNonNull(sender, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.g();
      writer.y("from");
      this.fromAdapter.j(writer, sender.getFrom());
      writer.y("agent_id");
      this.agentIdAdapter.j(writer, sender.getAgentId());
      writer.q();
   }

   @Override
   public final String toString() {
      // The capacity is 21 characters for "GeneratedJsonAdapter(", plus 34 for the type name, plus
      // 1 for ')' = 56.
      return ToStringHelper.build(new StringBuilder(56), "GeneratedJsonAdapter(", "ConversationDto.LastMessage.Sender", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
