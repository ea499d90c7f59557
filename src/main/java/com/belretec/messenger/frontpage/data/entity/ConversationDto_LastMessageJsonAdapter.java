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
 * Reads and writes ConversationDto.LastMessage under the JSON keys id, type, sender and payload.
 * All four are required when reading.
 */
public final class ConversationDto_LastMessageJsonAdapter extends p22 {
   private final l32.a options;
   private final p22<String> stringAdapter;
   private final p22<ConversationDto.LastMessage.Sender> senderAdapter;
   private final p22<ConversationDto.LastMessage.Payload> payloadAdapter;

   public ConversationDto_LastMessageJsonAdapter(lt2 moshi) {
      super();
      fx1.f(moshi, "moshi");
      // The position of each name in this array is its case number in the read switch. Reordering
      // the names without reordering the cases would put values into the wrong fields.
      l32.a options = l32.a.a(new String[]{"id", "type", "sender", "payload"});
      fx1.e(options, "of(\"id\", \"type\", \"sender\", \"payload\")");
      this.options = options;
      // The id and type values share this one String adapter.
      this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "id", "moshi.adapter(String::cl\u2026, emptySet(),\n      \"id\")");
      this.senderAdapter = JsonAdapters.adapter(moshi, ConversationDto.LastMessage.Sender.class, "sender",
            "moshi.adapter(Conversati\u2026va, emptySet(), \"sender\")");
      this.payloadAdapter = JsonAdapters.adapter(moshi, ConversationDto.LastMessage.Payload.class, "payload",
            "moshi.adapter(Conversati\u2026a, emptySet(), \"payload\")");
   }

   @Override
   public final Object b(l32 reader) {
      fx1.f(reader, "reader");
      reader.e();
      String id = null;
      String type = null;
      ConversationDto.LastMessage.Sender sender = null;
      ConversationDto.LastMessage.Payload payload = null;

      // If a key appears twice in the input, the later value overwrites the earlier one.
      while (reader.q()) {
         switch (reader.f0(this.options)) {
            case -1:
               // Unknown name: skip it together with its value.
               reader.q0();
               reader.v0();
               break;
            case 0:
               id = this.stringAdapter.b(reader);
               // An explicit JSON null for a required key fails here, inside the loop. A key that
               // never appears is caught only after the loop.
               if (id == null) {
                  z22 error = us4.x("id", "id", reader);
                  fx1.e(error, "unexpectedNull(\"id\", \"id\", reader)");
                  throw error;
               }
               break;
            case 1:
               type = this.stringAdapter.b(reader);
               if (type == null) {
                  z22 error = us4.x("type", "type", reader);
                  fx1.e(error, "unexpectedNull(\"type\", \"type\",\n            reader)");
                  throw error;
               }
               break;
            case 2:
               sender = this.senderAdapter.b(reader);
               if (sender == null) {
                  z22 error = us4.x("sender", "sender", reader);
                  fx1.e(error, "unexpectedNull(\"sender\",\u2026        \"sender\", reader)");
                  throw error;
               }
               break;
            case 3:
               payload = this.payloadAdapter.b(reader);
               if (payload == null) {
                  z22 error = us4.x("payload", "payload", reader);
                  fx1.e(error, "unexpectedNull(\"payload\"\u2026       \"payload\", reader)");
                  throw error;
               }
         }
      }

      reader.h();
      // The checks run in field order, so when several keys are absent only the first one missing
      // (id, then type, sender, payload) is reported.
      if (id == null) {
         z22 error = us4.o("id", "id", reader);
         fx1.e(error, "missingProperty(\"id\", \"id\", reader)");
         throw error;
      } else if (type == null) {
         z22 error = us4.o("type", "type", reader);
         fx1.e(error, "missingProperty(\"type\", \"type\", reader)");
         throw error;
      } else if (sender == null) {
         z22 error = us4.o("sender", "sender", reader);
         fx1.e(error, "missingProperty(\"sender\", \"sender\", reader)");
         throw error;
      } else if (payload == null) {
         z22 error = us4.o("payload", "payload", reader);
         fx1.e(error, "missingProperty(\"payload\", \"payload\", reader)");
         throw error;
      } else {
         return new ConversationDto.LastMessage(id, type, sender, payload);
      }
   }

   @Override
   public final void j(y32 writer, Object value) {
      ConversationDto.LastMessage message = (ConversationDto.LastMessage) value;
      fx1.f(writer, "writer");
      // A null message is rejected outright rather than written as JSON null.
      Objects.requireNonNull(message, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      // All four keys are always written, in this fixed order.
      writer.g();
      writer.y("id");
      this.stringAdapter.j(writer, message.getId());
      writer.y("type");
      this.stringAdapter.j(writer, message.getType());
      writer.y("sender");
      this.senderAdapter.j(writer, message.getSender());
      writer.y("payload");
      this.payloadAdapter.j(writer, message.getPayload());
      writer.q();
   }

   @Override
   public final String toString() {
      // The capacity is 21 characters for "GeneratedJsonAdapter(", plus 27 for the type name, plus
      // 1 for ')' = 49.
      return ToStringHelper.build(new StringBuilder(49), "GeneratedJsonAdapter(", "ConversationDto.LastMessage", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
