package com.belretec.messenger.frontpage.data.entity;

import com.belretec.messenger.core.JsonAdapters;
import com.belretec.messenger.core.ToStringHelper;
import com.belretec.messenger.core.fx1;
import com.belretec.messenger.core.l32;
import com.belretec.messenger.core.lt2;
import com.belretec.messenger.core.p22;
import com.belretec.messenger.core.y32;

import java.util.Objects;

/**
 * Both text and name are optional. Neither has a null check, so a missing or null value reaches
 * the constructor as null.
 */
public final class ConversationDto_LastMessage_Payload_ContentJsonAdapter extends p22 {
   private final l32.a options;
   private final p22<String> stringAdapter;

   public ConversationDto_LastMessage_Payload_ContentJsonAdapter(lt2 moshi) {
      super();
      fx1.f(moshi, "moshi");
      l32.a options = l32.a.a(new String[]{"text", "name"});
      fx1.e(options, "of(\"text\", \"name\")");
      this.options = options;
      // One String adapter serves both keys.
      this.stringAdapter = JsonAdapters.adapter(moshi, String.class, "text", "moshi.adapter(String::cl\u2026      emptySet(), \"text\")");
   }

   @Override
   public final Object b(l32 reader) {
      fx1.f(reader, "reader");
      reader.e();
      String text = null;
      String name = null;

      while (reader.q()) {
         // Index 0 is text and index 1 is name. Any other non-negative index reads nothing.
         int index = reader.f0(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index == 1) {
                  name = this.stringAdapter.b(reader);
               }
            } else {
               text = this.stringAdapter.b(reader);
            }
         } else {
            // Unknown name: skip it together with its value.
            reader.q0();
            reader.v0();
         }
      }

      reader.h();
      // An empty object {} produces Content(null, null).
      return new ConversationDto.LastMessage.Payload.Content(text, name);
   }

   @Override
   public final void j(y32 writer, Object value) {
      ConversationDto.LastMessage.Payload.Content content = (ConversationDto.LastMessage.Payload.Content) value;
      fx1.f(writer, "writer");
      Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
      writer.g();
      writer.y("text");
      this.stringAdapter.j(writer, content.getText());
      writer.y("name");
      this.stringAdapter.j(writer, content.getName());
      writer.q();
   }

   @Override
   public final String toString() {
      // The capacity is 21 characters for "GeneratedJsonAdapter(", plus 43 for the type name, plus
      // 1 for ')' = 65.
      return ToStringHelper.build(new StringBuilder(65), "GeneratedJsonAdapter(", "ConversationDto.LastMessage.Payload.Content", ')',
            "StringBuilder(capacity).\u2026builderAction).toString()");
   }
}
